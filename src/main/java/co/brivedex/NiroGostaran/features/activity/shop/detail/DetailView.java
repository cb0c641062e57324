/*
 * Lists what the detail presenter asks of its screen: show a basket, an error message or a server
 * error, or toggle loading.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import co.brivedex.NiroGostaran.model.shop.Basket;

import core.app.BaseView;

public interface DetailView extends BaseView<DetailPresenter> {

    void showServerError();

    void showBasket(Basket basket);

    void showError(String message);

    void hideLoading();

    void showLoading();
}
