/*
 * Loads a category's products from the data source off the main thread and reports the outcome to
 * the view on the main thread. Each request's Disposable goes into one CompositeDisposable, so
 * unsubscribe cancels every pending load at once. A success flag in the response decides between
 * showing products and showing the server's message.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;

import d.app.network.BaseObserver;

public class ShopProductPresenterImpl implements ShopProductPresenter {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final Context context;
    private final ShopProductView view;
    private final ShopProductDataSource dataSource;

    public ShopProductPresenterImpl(Context context, ShopProductView view, ShopProductDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Registers itself with the view, so constructing this class is enough to leave the view
        // holding the presenter.
        view.setPresenter(this);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void loadProducts(CarTypesRequest request) {
        // Network work runs on the io scheduler and callbacks run on the Android main thread,
        // where views may be touched.
        dataSource.fetchProducts(context,request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopNewCategory>(context) {

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ShopNewCategory result) {
                        // Only a success value of 1 counts as a result; any other value shows the
                        // response's user message, converted to text by string concatenation.
                        if (result.getSuccess() == 1) {
                            view.showProducts(result);
                        } else {
                            view.showMessage("" + result.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Collecting the Disposable here lets unsubscribe dispose this request.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // clear disposes the held requests but keeps the container usable, so later loads can
        // still be added.
        disposables.clear();
    }
}
