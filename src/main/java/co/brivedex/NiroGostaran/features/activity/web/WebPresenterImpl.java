/*
 * Fetches a page through an AboutDataSource and reports the outcome to a WebPageView. Each
 * loadPage subscription runs the request on the io scheduler, delivers the callbacks on the
 * Android main thread, and stores its handle in a shared CompositeDisposable that stop clears. The
 * constructor registers this presenter with the view, so the view holds it from construction on.
 */
package co.brivedex.NiroGostaran.features.activity.web;

import android.content.Context;
import android.util.Log;

import d.app.model.ProfileResponse;
import d.app.network.BaseObserver;

public class WebPresenterImpl implements WebPresenter {
    private final WebPageView view;
    private final Context context;
    private final AboutDataSource dataSource;
    /**
     * Holds the handle of each request started by loadPage until stop clears them.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public WebPresenterImpl(Context context, WebPageView view, AboutDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        view.setPresenter(this);
    }


    @Override
    public void start() {
    }


    @Override
    public void loadPage(String url) {
        // Each call starts a new request; several calls can be in flight at once, and all of them
        // are tracked in disposables.
        dataSource.loadAbout(context, url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProfileResponse>(context) {
                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(ProfileResponse response) {
                        // Only a success value of 1 shows the page; any other value shows the
                        // server's user message, and a null message appears as the text "null".
                        if (response.getSuccess() == 1)
                            view.showAbout(response);
                        else
                            view.showMessage(response.getUser_message() + "");
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        // Only the exception message is logged, at debug level.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Every subscription handle is passed to disposables, the same object
                        // stop() calls clear() on.
                        disposables.add(disposable);
                    }
                });
    }


    @Override
    public void stop() {
        // clear disposes the tracked requests but leaves the container usable, so loadPage can
        // still add requests after stop.
        disposables.clear();
    }
}
