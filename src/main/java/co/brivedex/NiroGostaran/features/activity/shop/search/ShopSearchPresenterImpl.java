/*
 * Turns a search request into a background call on the repository and reports the outcome to
 * ShopSearchView on the main thread. Every subscription goes into one CompositeDisposable, which
 * search clears before starting a new call and which onStop clears as well. Observer hooks tell
 * the view to show or hide its loading indicator. The view then gets products, a server message,
 * or a generic server error.
 */
package co.brivedex.NiroGostaran.features.activity.shop.search;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;

import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

public class ShopSearchPresenterImpl implements ShopSearchPresenter {

    private final Context context;
    private final ShopSearchView view;
    private final ShopSearchRepository repository;
    /**
     * Only clear is called on it, never dispose, so it keeps accepting new subscriptions after
     * each search or onStop.
     */
    private final CompositeDisposable disposables;

    public ShopSearchPresenterImpl(Context context,
                                   ShopSearchView view,
                                   ShopSearchRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Registers this presenter with the view at construction, so the view needs no separate
        // call to get it.
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void search(SearchKeyRequest request) {
        // A newer search replaces any still in flight, so an older answer cannot arrive last.
        disposables.clear();
        // The request runs on an io thread and its result is observed on the main thread, so every
        // view call below touches the UI from the UI thread.
        repository.searchShop(context, request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopNewCategory>(context) {
                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ShopNewCategory shopNewCategory) {
                        // Only a success value of exactly 1 shows products. Any other value shows
                        // user_message, or the server error when there is none.
                        if (shopNewCategory.getSuccess() == 1) {
                            view.showProducts(shopNewCategory);
                        } else if (shopNewCategory.getUser_message() != null) {
                            view.showMessage(shopNewCategory.getUser_message());
                        } else {
                            view.showServerError();
                        }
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
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Keeping d here is what lets the next search or onStop cancel this call.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onStop() {
        // Called when the activity is destroyed; cancels every pending search.
        disposables.clear();
    }
}
