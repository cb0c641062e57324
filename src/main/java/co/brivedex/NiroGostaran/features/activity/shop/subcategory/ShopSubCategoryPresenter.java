/*
 * Presenter contract for loading the car types under one category id.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import core.app.BasePresenter;

public interface ShopSubCategoryPresenter extends BasePresenter {
    void onStart();
    void onStop();
    void loadCarTypes(int categoryId);
}
