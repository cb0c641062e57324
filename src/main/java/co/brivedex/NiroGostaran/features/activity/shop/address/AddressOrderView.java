package co.brivedex.NiroGostaran.features.activity.shop.address;

import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;

import core.app.BaseView;

/**
 * Parameterised on AddressOrderPresenter. It covers loading addresses and banks, creating an order,
 * requesting payment, and clearing or reporting errors.
 */
public interface AddressOrderView extends BaseView<AddressOrderPresenter> {

    void showError();

    void showAddressList(Address address);

    void showOrder(OrderCreate orderCreate);

    void showBankList(Bank bank);

    void showPaymentResult(PaymentResponse paymentResponse);

    void showMessage(String error);

    void hideLoading();

    void showLoading();
}
