package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import f.c.l_2;

public interface ShopSubCategoryRepository {
    /**
     * categoryId is the id of the selected car type taken from the "model" extra.
     */
    l_2<ShopCarTypeCategory> fetchCarTypes(Context context, int categoryId);
}
