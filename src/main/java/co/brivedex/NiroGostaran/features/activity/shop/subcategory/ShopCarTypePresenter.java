/*
 * Loads the car types of one shop category and hands them to a view. The constructor registers
 * itself with the view. loadCarTypes runs the repository request on the io scheduler and delivers
 * the result on the main thread. Each subscription goes into a shared CompositeDisposable that
 * onStop clears, so a reply still pending at that point is dropped. A reply whose success is 1
 * goes to showCarTypes, any other reply shows the server's user message, and a failed request
 * shows the server error.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;

import d.app.network.BaseObserver;

public class ShopCarTypePresenter implements ShopSubCategoryPresenter {

    private final Context context;
    private final ShopSubCategoryView view;
    private final ShopSubCategoryRepository model;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ShopCarTypePresenter(Context context,
                                ShopSubCategoryView view,
                                ShopSubCategoryRepository model) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Registering here means the view can call back as soon as it holds this presenter, before
        // any load starts.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadCarTypes(int categoryId) {
        model.fetchCarTypes(context, categoryId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarTypeCategory>(context) {
                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(ShopCarTypeCategory models) {
                        // Only exactly 1 counts as success. A reply with 0 or 2 takes the message
                        // branch, where "" + turns a null message into the text "null".
                        if (models.getSuccess() == 1) {
                            view.showCarTypes(models);
                        } else view.showMessage("" + models.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // clear, unlike dispose, leaves the composite usable, so loadCarTypes
                        // still works after an onStop.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onStop() {
        disposables.clear();
    }
}
