package co.brivedex.NiroGostaran.features.activity.splash;

import android.content.Context;
import android.util.Log;

import d.app.model.auth.VersionResponse;
import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fetches version info on each checkUpdate and sends the outcome to the view. Subscriptions are
 * disposed when the view pauses.
 */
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
        // Registers with the view, replacing whatever presenter the view held.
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
                        // Flag 1 passes the whole response on. Any other value shows the server's
                        // message, with a null message becoming "null".
                        if (response.getSuccess() == 1)
                            view.onUpdateReceived(response);

                        else
                            view.onLoadError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Failures of the request itself go to onLoadFailed, not onLoadError, so
                        // the view can tell them apart.
                        view.onLoadFailed();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so onPause can dispose it. A pause before the reply arrives
                        // drops the result, and no view callback fires.
                        disposables.add(d);
                    }
                });
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        // onResume does nothing, so a check cancelled here is not restarted.
        disposables.clear();
    }

    @Override
    public void checkUpdate() {
        requestUpdate();
    }

}
