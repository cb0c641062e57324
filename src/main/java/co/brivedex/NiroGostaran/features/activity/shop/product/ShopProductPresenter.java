/*
 * Presenter contract for the product list screen: load products for a request and manage the
 * subscription lifecycle.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;

import core.app.BasePresenter;

public interface ShopProductPresenter extends BasePresenter {
    void subscribe();
    void unsubscribe();
    void loadProducts(CarTypesRequest request);

}
