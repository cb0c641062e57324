/*
 * Implements AddressDataSource by passing each call to a Retrofit-built ApiInterface, and callers
 * share one lazily created instance. Each method builds the Retrofit service from the given
 * Context on every call and returns that service's Observable unchanged. Subscription, threading
 * and error handling are left to the caller.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.OrderRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;
import co.brivedex.NiroGostaran.model.shop.PaymentRequest;

import d.app.network.ApiClient;

public class AddressRemoteDataSource implements AddressDataSource {
    private static AddressRemoteDataSource instance;

    private AddressRemoteDataSource() {

    }

    /**
     * Lazy singleton: the first call creates the instance and every later call returns the same
     * one.
     */
    public static AddressRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new AddressRemoteDataSource();
        }
        return instance;
    }

    @Override
    public io.reactivex.Observable<Address> getAddressList(Context context) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getAddressList();
    }

    /**
     * The id and the request body go to ApiInterface.setPaymentRequest together. The Observable is
     * returned without subscribing, so no request is made until the caller subscribes.
     */
    @Override
    public io.reactivex.Observable<PaymentResponse> setPaymentRequest(Context context, int id, PaymentRequest paymentRequest) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).setPaymentRequest(id, paymentRequest);
    }

    @Override
    public io.reactivex.Observable<OrderCreate> createOrder(Context context, OrderRequest orderRequest) {
        // The interface's createOrder maps onto the API method named orderCreate.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).orderCreate(orderRequest);
    }

    @Override
    public io.reactivex.Observable<Bank> getBankList(Context context) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getBankList();

    }

}
