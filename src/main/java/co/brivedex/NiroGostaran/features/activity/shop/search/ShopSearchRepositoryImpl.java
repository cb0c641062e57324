/*
 * Supplies search results by building a Retrofit ApiInterface from ApiClient and returning its
 * getShopSearch Observable for the request. getInstance creates one shared instance lazily, and
 * that instance holds no fields of its own.
 */
package co.brivedex.NiroGostaran.features.activity.shop.search;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;

import d.app.network.ApiClient;

import io.reactivex.Observable;

public class ShopSearchRepositoryImpl implements ShopSearchRepository {
    private static ShopSearchRepositoryImpl instance;

    private ShopSearchRepositoryImpl() {
    }

    public static ShopSearchRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new ShopSearchRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ShopNewCategory> searchShop(Context context, SearchKeyRequest request) {

        // Retrofit.create builds a fresh ApiInterface proxy on every search call.
        return ApiClient.getRetrofit(context)
                .create(ApiInterface.class)
                .getShopSearch(request);
    }
}
