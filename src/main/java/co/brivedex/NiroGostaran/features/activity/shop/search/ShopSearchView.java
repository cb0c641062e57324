/*
 * Callbacks the search presenter makes on the screen: loading on and off, products, a server
 * message, or a generic server error.
 */
package co.brivedex.NiroGostaran.features.activity.shop.search;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import core.app.BaseView;

public interface ShopSearchView extends BaseView<ShopSearchPresenter> {
    void showServerError();
    void showProducts(ShopNewCategory products);
    void showMessage(String message);
    void hideLoading();
    void showLoading();
}
