/*
 * Runs the network side of the shop's address step: fetching saved addresses and banks, creating
 * an order, and requesting payment for it. Each action subscribes to one Observable from the
 * AddressDataSource, runs it on the io scheduler and handles the result on the main thread. A
 * response whose success field is 1 goes to the matching view method, and any other value sends
 * its user_message to showMessage. A failure shows a generic error and logs the exception text.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.shop.Bank;
import co.brivedex.NiroGostaran.model.shop.OrderCreate;
import co.brivedex.NiroGostaran.model.shop.OrderRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentRequest;
import co.brivedex.NiroGostaran.model.shop.PaymentResponse;

import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for the shop address step, covering the payment request, bank list, order creation and
 * address list. Every request hands its subscription to disposables.add, and stop() calls
 * disposables.clear() on that same container.
 */
public class AddressShopPresenter implements AddressOrderPresenter {

    private final CompositeDisposable disposables;
    private final AddressOrderView view;
    private final AddressDataSource repository;
    private final Context context;

    /**
     * Hands itself to the view with setPresenter, so the view can call back into this presenter
     * right after construction.
     */
    public AddressShopPresenter(Context context, AddressOrderView view, AddressDataSource repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void requestPayment(int orderId, PaymentRequest request) {
        // Sends the payment request for the order with id orderId.
        repository.setPaymentRequest(context, orderId, request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentResponse>(context) {

                    @Override
                    protected void onStart() {
                        // Hides the loading overlay that init() shows for this request.
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(PaymentResponse paymentResponse) {
                        // Only a success value of 1 shows the payment result; any other value
                        // shows the server text, which becomes "null" if the message is missing,
                        // through "" + value.
                        if (paymentResponse.getSuccess() == 1) {
                            view.showPaymentResult(paymentResponse);

                        } else {
                            view.showMessage("" + paymentResponse.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        // The exception text goes only to the debug log; the user sees the generic
                        // error.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets stop() cancel a payment call that is
                        // still pending.
                        disposables.add(d);
                    }
                });

    }

    /**
     * Intentionally empty; each load begins only through its own method call.
     */
    @Override
    public void start() {

    }

    /**
     * Uses the context passed in, not the field, for both the repository call and the observer.
     */
    @Override
    public void loadBankList(Context context) {
        repository.getBankList(context).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bank>(context) {

                    // Left empty, together with init(), so the bank list loads without showing or
                    // hiding the loading overlay.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(Bank bank) {
                        // A success value of 1 hands the whole Bank response to the view; anything
                        // else shows its user_message.
                        if (bank.getSuccess() == 1) {
                            view.showBankList(bank);

                        } else {
                            view.showMessage("" + bank.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    @Override
    public void createOrder(OrderRequest orderRequest) {

        // Submits the order built from orderRequest and shows the created order on success.
        repository.createOrder(context, orderRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>(context) {

                    @Override
                    protected void onStart() {

                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(OrderCreate orderCreate) {
                        // Only a success value of 1 shows the order; anything else shows the
                        // server message.
                        if (orderCreate.getSuccess() == 1) {
                            view.showOrder(orderCreate);

                        } else {
                            view.showMessage("" + orderCreate.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }


    @Override
    public void stop() {
        // Disposes all four kinds of pending request at once; the container stays usable
        // afterward.
        disposables.clear();
    }

    @Override
    public void loadAddresses() {

        // Fetches the saved address list, using the same loading, success and error handling as
        // createOrder.
        repository.getAddressList(context).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Address>(context) {

                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Address address) {
                        // A success value of 1 passes the whole Address response to
                        // showAddressList; anything else shows its user_message.
                        if (address.getSuccess() == 1) {
                            view.showAddressList(address);

                        } else {
                            view.showMessage("" + address.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }
}
