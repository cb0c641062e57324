package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;

import co.brivedex.NiroGostaran.model.shop.OrderRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentRequest;

import core.app.BasePresenter;

/**
 * Operations for the order and payment screen. requestPayment takes the order id and its
 * PaymentRequest.
 */
public interface AddressOrderPresenter extends BasePresenter {
    void start();
    void stop();

    void requestPayment(int orderId, PaymentRequest paymentRequest);

    void loadBankList(Context context);

    void createOrder(OrderRequest orderRequest);

    void loadAddresses();

}
