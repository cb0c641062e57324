/*
 * Data source contract: a single call returns an Observable of the car types under a category id.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import io.reactivex.Observable;

public interface ShopSubCategoryRepository {
    Observable<ShopCarTypeCategory> fetchCarTypes(Context context, int categoryId);
}
