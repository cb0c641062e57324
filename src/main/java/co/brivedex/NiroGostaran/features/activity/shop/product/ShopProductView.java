/*
 * Callbacks the presenter uses to drive the product list screen: the loading overlay, product
 * results, server messages and errors.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import core.app.BaseView;

public interface ShopProductView extends BaseView<ShopProductPresenter> {
    void showError();

    void showProducts(ShopNewCategory products);

    void showMessage(String message);

    void hideLoading();

    void showLoading();
}
