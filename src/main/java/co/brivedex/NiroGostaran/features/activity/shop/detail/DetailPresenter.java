/*
 * Declares the product-detail presenter's lifecycle hooks and the one action that submits a basket
 * request.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import co.brivedex.NiroGostaran.model.shop.BasketRequest;

import core.app.BasePresenter;

public interface DetailPresenter extends BasePresenter {
    void onStart();
    void onDestroy();
    void loadBasket(BasketRequest basketRequest);
}
