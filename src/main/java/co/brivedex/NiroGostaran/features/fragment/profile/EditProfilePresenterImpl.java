/*
 * Sends profile edits and loads the state and city lists for the profile edit screen, passing each
 * server answer back to a ProfileEditView. Every request goes through the injected ProfileService,
 * runs on the RxJava I/O scheduler and delivers its callbacks on the Android main thread. The
 * subscriptions of all requests share one CompositeDisposable, so a single stop() call cancels
 * whatever is still running. The view is given this presenter in the constructor and then calls
 * loadProfile, getCities and updateProfile as it needs them; these calls share no state beyond
 * that composite.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;

import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class EditProfilePresenterImpl implements EditProfilePresenter {
    private final Context context;
    private final ProfileEditView view;
    private final ProfileService service;
    /**
     * Holds the subscription of every request started here; clearing it disposes them all but
     * leaves the composite usable for requests made afterwards.
     */
    private final CompositeDisposable disposables;

    public EditProfilePresenterImpl(Context context, ProfileEditView view, ProfileService service) {
        this.context = context;
        this.view = view;
        this.service = service;
        this.disposables = new CompositeDisposable();
        // Hands this presenter to the view during construction, so the view holds it as soon as
        // the constructor returns.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void updateProfile(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody phone, RequestBody birth, RequestBody deleteAvatar, RequestBody gender, RequestBody province, RequestBody city, MultipartBody.Part image) {
        // Only forwards the ready-made multipart parts; turning form input into RequestBody values
        // is the caller's job.
        sendProfileUpdate(firstName, lastName, email, phone, birth, deleteAvatar, gender, province, city, image);
    }


    @Override
    public void stop() {
        // clear() rather than dispose(): every tracked request is cancelled, yet later requests
        // can still be added and tracked.
        disposables.clear();
    }


    private void sendProfileUpdate(RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody phone, RequestBody birth, RequestBody deleteAvatar, RequestBody gender, RequestBody province, RequestBody city, MultipartBody.Part image) {
        // Nothing is sent until subscribe; subscribeOn moves the network work to the I/O scheduler
        // and observeOn brings every callback below onto the main thread, where the view may touch
        // its widgets.
        service.updateProfile(context, firstName, lastName, email, phone, birth, deleteAvatar, gender, province, city, image)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Profile>(context) {
                    @Override
                    protected void init() {
                        view.showProgress();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets stop() cancel an update still in flight, so
                        // no callback reaches the view after it.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.hideProgress();

                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // A success code of 1 closes the screen with the server's message; any
                        // other code shows the message and keeps the edits on screen. The ""
                        // prefix turns a null message into the text "null".
                        if (profile.getSuccess() == 1)
                            view.showMessage("" + profile.getUser_message());
                        else
                            view.showError("" + profile.getUser_message());
                    }


                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Any error from the request ends here; the view shows its generic server
                        // error and the throwable's message only goes to the debug log.
                        view.showServerError();
                        Log.d("onError", ": "+throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadProfile() {
        // Only the state list is requested here; this presenter never fetches the profile itself.
        fetchStates();
    }


    private void fetchStates() {
        // The service, not the caller, decides which states are asked for; this presenter passes
        // only the context.
        service.getStates(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ItemsResponse>(context) {
                    @Override
                    protected void init() {
                        view.hideSpinners();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(ItemsResponse states) {
                        // Any code other than 1 leaves showStates uncalled and shows the server's
                        // message instead.
                        if (states.getSuccess() == 1)
                            view.showStates(states);
                        else
                            view.showMessage("" + states.getUser_message());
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
        // stateId goes to the service unchanged; each call starts a separate request, and an
        // earlier one still running is not cancelled by a new call.
        service.getCities(context, stateId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupsResponse>(context) {

                    @Override
                    protected void init() {
                        view.hideSpinners();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        // For city requests the spinners are shown in onStart and hidden in init,
                        // the reverse of the progress pairing used for the profile update.
                        view.showSpinners();


                    }

                    @Override
                    protected void onSuccess(GroupsResponse cities) {
                        // Same success rule as the states: code 1 fills the cities, anything else
                        // shows the server message.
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
