package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;

import f.c.l_2;

public interface BasketRepository {

    /**
     * Requests basket details for basketRequest, using context to build the API client.
     */
    l_2<Basket> fetchBasket(Context context, BasketRequest basketRequest);

}
