/*
 * Supplies baskets from the remote API through one lazily created shared instance. Each fetch
 * builds the ApiInterface service from ApiClient's Retrofit for the given context and returns its
 * getDetailBasket observable, which sends the request only once it is subscribed.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;

import d.app.network.ApiClient;

import io.reactivex.Observable;

public class BasketRepositoryImpl implements BasketRepository {

    private static BasketRepositoryImpl instance;

    private BasketRepositoryImpl() {
    }

    public static BasketRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new BasketRepositoryImpl();
        }

        return instance;
    }

    @Override
    public Observable<Basket> fetchBasket(Context context, BasketRequest basketRequest) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getDetailBasket(basketRequest);
    }

}
