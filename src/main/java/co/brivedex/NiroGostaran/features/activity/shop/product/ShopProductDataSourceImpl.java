/*
 * Single shared data source that fetches the shop product list over the network through the app's
 * Retrofit-based API client.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;

import d.app.network.ApiClient;

import io.reactivex.Observable;

public class ShopProductDataSourceImpl implements ShopProductDataSource {
    private static ShopProductDataSourceImpl instance;

    private ShopProductDataSourceImpl() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ShopProductDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new ShopProductDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<ShopNewCategory> fetchProducts(Context context, CarTypesRequest request) {
        // Builds the ApiInterface service on every call; the Retrofit request inside the returned
        // Observable runs only once something subscribes.
        return ApiClient.getRetrofit(context)
                .create(ApiInterface.class)
                .getShopProductList(request);
    }
}
