/*
 * Declares the calls ShopCategoryActivity makes: lifecycle hooks, plus loads for the slider, the
 * new categories and the car-type categories.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import co.brivedex.NiroGostaran.model.shop.LimitRequest;

import core.app.BasePresenter;

// Presenter (P) (MVP)
public interface ShopCategoryPresenter extends BasePresenter {
    void onStart();
    void onDestroy();

    /**
     * type selects which slider set is requested; the activity passes 4.
     */
    void getSlider(final int type);
    public void loadNewCategories(LimitRequest limitRequest);
    public void loadCarTypeCategories(int car_type_id);
}
