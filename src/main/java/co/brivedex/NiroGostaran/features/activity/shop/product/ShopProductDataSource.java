/*
 * Contract for loading a shop product list as an RxJava Observable from a context and a category
 * request.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;

import io.reactivex.Observable;

public interface ShopProductDataSource {
    Observable<ShopNewCategory> fetchProducts(Context context, CarTypesRequest request);
}
