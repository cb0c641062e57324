package co.brivedex.NiroGostaran.features.activity.shop.product;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;

import f.c.l_2;

/**
 * Supplies the product list for one category request.
 */
public interface ShopProductDataSource {
    l_2<ShopNewCategory> fetchProducts(Context context, CarTypesRequest request);
}
