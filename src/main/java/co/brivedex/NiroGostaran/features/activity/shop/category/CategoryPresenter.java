/*
 * Loads three kinds of shop data for the category screen: the categories for a car type, the new
 * categories and the sliders. Each load subscribes to a repository observable on the IO scheduler
 * and observes the result on the Android main thread. A success flag of 1 sends the response to
 * the matching view method, and any other flag sends its user message to showMessage. Any stream
 * error shows a server error. Every subscription goes into one shared CompositeDisposable, which
 * onDestroy clears, and only the car-type load touches the loading indicator.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.shop.LimitRequest;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import d.app.model.ListResponse;
import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CategoryPresenter implements ShopCategoryPresenter {

    private final Context context;
    private final ShopCategoryView view;
    private final ShopCategoryRepository repository;
    /**
     * Holds the subscription of every request started here so that onDestroy can dispose them all
     * at once; clear() leaves the composite usable, so loads started after onDestroy are still
     * tracked.
     */
    private final CompositeDisposable disposables;

    public CategoryPresenter(Context context, ShopCategoryView view, ShopCategoryRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Registers this presenter with the view during construction, so creating the presenter is
        // enough to wire the two together.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // Disposes every pending request so that its callbacks stop reaching a view that is gone.
        disposables.clear();
    }

    @Override
    public void loadCarTypeCategories(int carTypeId) {
        // The repository call runs on the IO scheduler and its result is delivered on the main
        // thread, which is what lets the callbacks below touch the view directly.
        repository.getCarTypeCategories(context, carTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarTypeCategory>(context) {
                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ShopCarTypeCategory shopCarTypeCategory) {
                        // Only a success flag of exactly 1 counts as success; any other value, 0
                        // included, shows the server's user message instead. Appending an empty
                        // string turns the message into a String, so a null message shows as the
                        // text null.
                        if (shopCarTypeCategory.getSuccess() == 1)
                            view.showCarTypeCategories(shopCarTypeCategory);
                        else
                            view.showMessage(shopCarTypeCategory.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any error from the stream shows a generic server error and logs the
                        // throwable's message.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overriding onSubscribe hands the subscription to the shared composite so
                        // that onDestroy can dispose it.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void loadNewCategories(LimitRequest limit) {
        // Unlike loadCarTypeCategories, the hooks here leave the loading indicator alone, and the
        // limit request goes to the repository as given.
        repository.getNewCategories(context, limit)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopNewCategory>(context) {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(ShopNewCategory shopNewCategory) {
                        if (shopNewCategory.getSuccess() == 1)
                            view.showNewCategories(shopNewCategory);
                        else
                            view.showMessage(shopNewCategory.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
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


    /**
     * The type value is passed to the repository unchanged.
     */
    @Override
    public void getSlider(int type) {
        // Uses the same flow as the other loads: a success flag of 1 passes the whole list
        // response to showSliders, and anything else shows its user message.
        repository.getSliders(context, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListResponse>(context) {
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(ListResponse listResponse) {
                        if (listResponse.getSuccess() == 1)
                            view.showSliders(listResponse);
                        else
                            view.showMessage(listResponse.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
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

}
