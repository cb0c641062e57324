/*
 * Lists what the category presenter can drive on its screen: the slider, the two category lists,
 * the loading overlay, a message and a server error. The activity's show and error methods also
 * stop the swipe-refresh spinner.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import core.app.BaseView;
import d.app.model.ListResponse;

// View (V) (MVP)
public interface ShopCategoryView extends BaseView<ShopCategoryPresenter> {


    void showServerError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

    void showSliders(ListResponse listResponse);

    void showCarTypeCategories(ShopCarTypeCategory carTypeCategory);
    void showNewCategories(ShopNewCategory newCategory);

}
