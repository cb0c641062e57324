/*
 * Loads the profile through a ProfileDataSource and hands it to a ProfileView when the server
 * reports success code 1, or shows the server's message otherwise. The request runs on the I/O
 * scheduler and answers on the main thread; its subscription is kept in a CompositeDisposable that
 * stop() clears, so loadProfile can still be called again later.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.profile.Profile;

import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ProfileInfoPresenter implements ProfilePresenter {
    private final Context context;
    private final ProfileView view;
    private final ProfileDataSource dataSource;
    private final CompositeDisposable disposables;

    public ProfileInfoPresenter(Context context, ProfileView view, ProfileDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view so the view's calls reach this instance.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Cancels a profile request still in flight; the composite stays usable, so a later
        // loadProfile is tracked too.
        disposables.clear();
    }

    @Override
    public void loadProfile() {
        fetchProfile();
    }

    private void fetchProfile() {
        dataSource.getProfile(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Profile>(context) {
                    @Override
                    protected void init() {
                        view.showProgress();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable is what lets stop() cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.hideProgress();

                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // A null server message reaches showMessage as the text "null" because of
                        // the "" prefix.
                        if (profile.getSuccess() == 1)
                            view.showProfile(profile);
                        else
                            view.showMessage("" + profile.getUser_message());
                    }


                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Errors from the request end here with the view's generic server error;
                        // the message is only logged.
                        view.showServerError();
                        Log.d("onError", ": "+throwable.getMessage());
                    }
                });
    }
}
