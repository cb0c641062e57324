/*
 * Callbacks the car-type presenter makes on the screen: loading on and off, the loaded types, a
 * server message, or a server error.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import core.app.BaseView;

public interface ShopSubCategoryView extends BaseView<ShopSubCategoryPresenter> {
    void showServerError();
    void showCarTypes(ShopCarTypeCategory carTypes);
    void showMessage(String message);
    void hideLoading();
    void showLoading();
}
