/*
 * Fetches car types by building a Retrofit ApiInterface from ApiClient and returning its
 * getCarTypeCategories Observable for the given id. One shared instance is created on the first
 * getInstance call and reused after that; it holds no other state.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import d.app.network.ApiClient;

import io.reactivex.Observable;

public class ShopSubCategoryRepositoryImpl implements ShopSubCategoryRepository {

    private static ShopSubCategoryRepositoryImpl instance;

    private ShopSubCategoryRepositoryImpl() {
    }

    public static ShopSubCategoryRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new ShopSubCategoryRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ShopCarTypeCategory> fetchCarTypes(Context context, int categoryId) {
        return ApiClient.getRetrofit(context)
                .create(ApiInterface.class)
                .getCarTypeCategories(categoryId);
    }
}
