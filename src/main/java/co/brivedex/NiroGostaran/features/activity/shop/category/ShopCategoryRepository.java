package co.brivedex.NiroGostaran.features.activity.shop.category;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.LimitRequest;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import d.app.model.ListResponse;

import f.c.l_2;

// Repository (M) (MVP)
public interface ShopCategoryRepository {

    l_2<ListResponse> getSliders(Context context, int sliderType);

    /**
     * The activity passes car_type_id 0 for both its initial load and its refresh.
     */
    l_2<ShopCarTypeCategory> getCarTypeCategories2(Context context, int car_type_id);
    /**
     * The activity always asks with LimitRequest.of(10).
     */
    l_2<ShopNewCategory> getNewCategories(Context context, LimitRequest limitRequest);
}
