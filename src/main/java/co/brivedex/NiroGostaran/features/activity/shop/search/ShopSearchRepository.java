package co.brivedex.NiroGostaran.features.activity.shop.search;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;

import io.reactivex.Observable;

/**
 * Returns an Observable stream carrying the server response for one search request.
 */
public interface ShopSearchRepository {
    Observable<ShopNewCategory> searchShop(Context context, SearchKeyRequest request);
}
