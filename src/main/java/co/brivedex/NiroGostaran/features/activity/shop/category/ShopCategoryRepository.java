/*
 * Defines the data source for the shop category screen, with one Observable per request: sliders
 * by type, car-type categories by id, and new categories limited by a LimitRequest.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.LimitRequest;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import d.app.model.ListResponse;

import io.reactivex.Observable;

// Repository (M) (MVP)
public interface ShopCategoryRepository {

    Observable<ListResponse> getSliders(Context context, int sliderType);

    /**
     * car_type_id is passed straight to the API; the activity sends 0.
     */
    Observable<ShopCarTypeCategory> getCarTypeCategories(Context context, int car_type_id);
    Observable<ShopNewCategory> getNewCategories(Context context, LimitRequest limitRequest);
}
