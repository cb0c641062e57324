package co.brivedex.NiroGostaran.features.activity.shop.search;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;

import f.c.l_2;

/**
 * Returns an l_2 stream carrying the server response for one search request.
 */
public interface ShopSearchRepository {
    l_2<ShopNewCategory> searchShop(Context context, SearchKeyRequest request);
}
