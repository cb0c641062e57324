package co.brivedex.NiroGostaran.features.activity.shop.address;

import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;

import core.app.BaseView;

/**
 * Parameterised on AddressOrderView. It covers loading addresses and banks, creating an order,
 * requesting payment, and clearing or reporting errors.
 */
public interface AddressOrderPresenter extends BaseView<AddressOrderView> {

    void loadAddresses();

    void addAddress(Address address);

    void createOrder(OrderCreate orderCreate);

    void showBanks(Bank bank);

    void requestPayment(PaymentResponse bankId);

    void showError(String error);

    void loadBanks();

    void clearView();
}
