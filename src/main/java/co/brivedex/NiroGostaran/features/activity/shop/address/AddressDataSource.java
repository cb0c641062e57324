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
 * client, and returns an l_2 of the response model.
 */
public interface AddressDataSource {

    f.c.l_2<Address> getAddressList2(Context context);

    f.c.l_2<PaymentResponse> setPaymentRequest2(Context context, int id, PaymentRequest paymentRequest);

    f.c.l_2<OrderCreate> createOrder(Context context, OrderRequest orderRequest);

    f.c.l_2<Bank> getBankList2(Context context);

}
