package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;

import d.app.network.BaseObserver;

import f.c.y.a_2;
import f.c.y.b_2;

import i.b0;
import i.w;

/**
 * Presenter for the profile edit screen. It loads the states, loads the cities for a chosen state
 * and sends the multipart update.
 */
public class ProfilePresenter2 implements EditProfilePresenter {
    private final Context context;
    private final ProfileEditView view;
    private final ProfileService service;
    private final a_2 disposables;

    public ProfilePresenter2(Context context, ProfileEditView view, ProfileService service) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.disposables = new a_2();
        // The presenter registers itself on the view when it is built, so the view holds whichever
        // presenter was built last.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateProfile(b0 v1, b0 v2, b0 v3, b0 v4, b0 v5, b0 v6, b0 v7, w.b_2 v8) {
        sendProfileUpdate(v1, v2, v3, v4, v5, v6, v7, v8);
    }


    @Override
    public void stop() {
        // Every request below adds its subscription to disposables in onSubscribe, and stop acts
        // on that whole set.
        disposables.a();
    }


    private void sendProfileUpdate(b0 v1, b0 v2, b0 v3, b0 v4, b0 v5, b0 v6, b0 v7, w.b_2 v8) {
        service.updateProfile2(context, v1, v2, v3, v4, v5, v6, v7, v8)
                .subscribeOn(f.c.f0.b_2.b())
                .observeOn(f.c.x.b.a_2.a())
                .subscribe(new BaseObserver<Profile>(context) {
                    @Override
                    protected void init() {
                        view.showProgress();

                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);
                    }

                    @Override
                    protected void onStart() {
                        view.onPickerCancel();

                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // Only a success code of 1 gives feedback; any other code ends with
                        // nothing shown. The "" prefix turns a null message into the text "null".
                        if (profile.getSuccess() == 1)
                            view.showMessage("" + profile.getUser_message());
                    }


                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();
                        Log.d("onError", ": "+throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadProfile() {
        // This loads only the state list. Cities come later through getCities(stateId).
        fetchStates();
    }


    private void fetchStates() {
        service.getStates2(context)
                .subscribeOn(f.c.f0.b_2.b())
                .observeOn(f.c.x.b.a_2.a())
                .subscribe(new BaseObserver<ItemsResponse>(context) {
                    @Override
                    protected void init() {
                        view.hideSpinners();

                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(ItemsResponse stateStates) {
                        // For any code other than 1, the server's user_message is shown instead of
                        // the list.
                        if (stateStates.getSuccess() == 1)
                            view.showStates(stateStates);
                        else
                            view.showMessage("" + stateStates.getUser_message());
                    }


                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();
                        Log.d("onError", ": "+throwable.getMessage());
                    }
                });
    }


    @Override
    public void getCities(int stateId) {
        service.getCities3(context, stateId)
                .subscribeOn(f.c.f0.b_2.b())
                .observeOn(f.c.x.b.a_2.a())
                .subscribe(new BaseObserver<GroupsResponse>(context) {

                    @Override
                    protected void init() {
                        // Spinners are hidden in init and shown again in onStart.
                        view.hideSpinners();

                    }

                    @Override
                    public void onSubscribe(b_2 d) {
                        disposables.c(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showSpinners();


                    }

                    @Override
                    protected void onSuccess(GroupsResponse cities) {
                        if (cities.getSuccess() == 1)
                            view.showCities(cities);
                        else
                            view.showMessage("" + cities.getUser_message());
                    }


                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showServerError();
                        Log.d("onError", ": "+throwable.getMessage());
                    }
                });
    }

}
