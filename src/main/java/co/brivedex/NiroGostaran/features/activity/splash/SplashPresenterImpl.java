/*
 * Fetches the version info from an UpdateSource on the io scheduler, delivers it on the main
 * thread, and routes the result to a SplashView. The constructor registers itself with the view.
 * Each checkUpdate starts one request, and every subscription goes into a shared
 * CompositeDisposable that onPause clears. A reply whose success is 1 goes to onUpdateReceived,
 * another value goes to onLoadError with the server message, and a failed request goes to
 * onLoadFailed.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import android.content.Context;
import android.util.Log;

import d.app.model.auth.VersionResponse;
import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SplashPresenterImpl implements SplashPresenter {


    private final Context context;
    private final SplashView view;
    private final UpdateSource source;
    private final CompositeDisposable disposables;

    public SplashPresenterImpl(Context context, SplashView view, UpdateSource source) {

        this.context = context;
        this.view = view;
        this.source = source;
        this.disposables = new CompositeDisposable();
        this.view.setPresenter(this);
    }

    private void requestUpdate() {
        source.fetchUpdate(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionResponse>(context) {
                    @Override
                    protected void init() {

                    }

                    @Override
                    protected void onSuccess(VersionResponse response) {
                        if (response.getSuccess() == 1)
                            view.onUpdateReceived(response);

                        else
                            view.onLoadError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The view gets no detail about the failure; the throwable's message is
                        // only logged.
                        view.onLoadFailed();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so onPause can dispose it. The screen calls that when it is
                        // destroyed, so a pause before the reply arrives keeps the result.
                        disposables.add(d);
                    }
                });
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        // Called when the screen is destroyed; onResume does nothing, so nothing restarts it.
        disposables.clear();
    }

    @Override
    public void checkUpdate() {
        requestUpdate();
    }

}
