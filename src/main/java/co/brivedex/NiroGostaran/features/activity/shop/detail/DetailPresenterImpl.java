/*
 * Sends a basket request for the detail screen and routes the reply to the view. loadBasket
 * subscribes to the repository observable on the IO scheduler and observes it on the main thread.
 * A success flag of 1 goes to showBasket, any other flag goes to showError with the server
 * message, and a stream error goes to showServerError. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears, and onStart does nothing.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;

import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DetailPresenterImpl implements DetailPresenter {

    private final Context context;
    private final DetailView view;
    private final BasketRepository repository;
    private final CompositeDisposable disposables;

    public DetailPresenterImpl(Context context, DetailView view, BasketRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // The presenter wires itself into the view here, so the activity's presenter field ends up
        // pointing at this same object.
        this.view.setPresenter(this);
    }


    @Override
    public void onStart() {

    }


    @Override
    public void loadBasket(BasketRequest basketRequest) {
        repository.fetchBasket(context, basketRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Basket>(context) {
                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Basket basket) {
                        // Appending an empty string keeps the argument a String, so a null user
                        // message shows as the text null.
                        if (basket.getSuccess() == 1)
                            view.showBasket(basket);
                        else
                            view.showError(basket.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that onDestroy can dispose a request that is still in flight.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The activity calls this when the screen is destroyed.
        disposables.clear();
    }

}
