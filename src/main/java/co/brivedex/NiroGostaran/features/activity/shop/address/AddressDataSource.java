package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;

import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.OrderRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;
import co.brivedex.NiroGostaran.model.shop.PaymentRequest;

/**
 * Network calls for the address and order flow. Each takes a Context, used to build the API
 * client, and returns an Observable of the response model.
 */
public interface AddressDataSource {

    io.reactivex.Observable<Address> getAddressList(Context context);

    io.reactivex.Observable<PaymentResponse> setPaymentRequest(Context context, int id, PaymentRequest paymentRequest);

    io.reactivex.Observable<OrderCreate> createOrder(Context context, OrderRequest orderRequest);

    io.reactivex.Observable<Bank> getBankList(Context context);

}
