package co.brivedex.NiroGostaran.features.activity.main;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.profile.ProfileResponse;

import d.app.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the profile for MainView. Subscriptions go into disposables so that onStop can release
 * them.
 */
public class MainPresenterImpl implements MainPresenter {
    private final MainView view;
    private final ProfileRepository repository;
    private final CompositeDisposable disposables;
    private final Context context;

    public MainPresenterImpl(Context context, MainView view, ProfileRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        this.view.attachPresenter(this);
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        disposables.clear();
    }

    /**
     * initialize and onStart do nothing, so work begins only when loadProfile is called.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void loadProfile() {
        repository.fetchProfile(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProfileResponse>(context) {
                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onSuccess(ProfileResponse response) {

                        // Success flag 1 shows the profile. Otherwise the user message is shown,
                        // with null turning into "null".
                        if (response.getSuccess() == 1) {
                            view.showProfile(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any failure shows the generic server error. The message is only logged.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage() + "+3+3+3");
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
