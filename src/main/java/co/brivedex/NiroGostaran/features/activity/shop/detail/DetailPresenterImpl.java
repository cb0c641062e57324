package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;

import d.app.network.BaseObserver;

import f.c.y.a_2;
import f.c.y.b_2;

/**
 * Presenter that posts the basket request from the product detail screen and reports the result to
 * DetailView.
 */
public class DetailPresenterImpl implements DetailPresenter {

    private final Context context;
    private final DetailView view;
    private final BasketRepository repository;
    private final a_2 disposables;

    public DetailPresenterImpl(Context context, DetailView view, BasketRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new a_2();
        // The view gets this instance before the activity can trigger loadBasket.
        this.view.setPresenter(this);
    }


    @Override
    public void onStart() {

    }


    @Override
    public void loadBasket(BasketRequest basketRequest) {
        repository.fetchBasket(context, basketRequest)
                .subscribeOn(f.c.f0.b_2.b())
                .observeOn(f.c.x.b.a_2.a())
                .subscribe(new BaseObserver<Basket>(context) {
                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Basket basket) {
                        // Only a success value of 1 opens the basket. Any other value shows
                        // user_message, and a null message appears as "null".
                        if (basket.getSuccess() == 1)
                            view.showBasket(basket);
                        else
                            view.showError(basket.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // This handles request or parsing failures. A server-reported failure
                        // arrives in onSuccess instead.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        // Registering the subscription here lets onDestroy reach it.
                        disposables.c(d);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The activity calls this from onPause, so it runs on every pause, not only when the
        // screen finishes.
        disposables.a();
    }

}
