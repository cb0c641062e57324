/*
 * Declares the single source for a product basket: it takes a context and a basket request and
 * returns an Observable of the resulting Basket.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;

import io.reactivex.Observable;

public interface BasketRepository {

    Observable<Basket> fetchBasket(Context context, BasketRequest basketRequest);

}
