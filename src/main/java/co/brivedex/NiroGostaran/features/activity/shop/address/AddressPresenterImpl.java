/*
 * Turns the address screen's requests into network calls and passes each outcome back to the
 * AddressView. Each public action subscribes to one repository Observable, running it on an RxJava
 * io thread and delivering callbacks on the Android main thread. Callbacks show or hide the
 * loading overlay, show the cities or a server message on success, and show an error on failure.
 * The one piece of shared state is the disposables container: every subscription registers itself
 * there in onSubscribe, and stop() clears it.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;

import d.app.network.BaseObserver;
import d.app.network.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for adding and editing addresses and for loading the city list. All subscriptions go
 * into one disposables container, which stop() clears.
 */
public class AddressPresenterImpl implements AddressPresenter {

    /**
     * Collects the Disposable of every request started by this presenter, so a single clear() in
     * stop() cuts all of them off from the view.
     */
    private final CompositeDisposable disposables;
    private final AddressView view;
    private final AddressRepository repository;
    private final Context context;

    /**
     * Registers itself with the view through setPresenter, so the view is wired to this presenter
     * as soon as it is constructed.
     */
    public AddressPresenterImpl(Context context, AddressView view, AddressRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Intentionally empty; nothing loads until loadCities, addNewAddress or editAddress is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void addNewAddress(AddressRequest addressRequest) {
        // subscribeOn moves the network work to the io scheduler, and observeOn brings every
        // callback back to the main thread, where the view methods must run.
        repository.addAddress(context, addressRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(context) {

                    @Override
                    protected void onStart() {
                        // Hides the loading overlay that init() shows.
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResponse resp) {
                        // Shows the server's message whatever the success flag holds; "" + value
                        // turns a null message into the text "null" instead of throwing.
                        view.showMessage(""+resp.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // The view gets only a generic error, and the exception text goes to the
                        // debug log under the tag "onError".
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here is what lets stop() cancel this request.
                        disposables.add(d);
                    }
                });
    }



    @Override
    public void stop() {
        // clear() disposes every pending request but leaves the container usable, so calls made
        // after stop() still subscribe normally.
        disposables.clear();
    }

    /**
     * Shared body of loadCities; unlike the add and edit calls, it checks the success flag before
     * using the result.
     */
    private void fetchCities() {
        repository.getCities(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GroupsResponse>(context) {

                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(GroupsResponse groupsResponse) {
                        // Only a success value of 1 counts; for example, 0 sends the server's
                        // user_message to showMessage and no city list is shown.
                        if (groupsResponse.getSuccess() == 1) {
                            view.showCities(groupsResponse);
                        } else {
                            view.showMessage(""+groupsResponse.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    @Override
    public void loadCities() {
        fetchCities();
    }

    @Override
    public void editAddress(AddressRequest request,int address_id) {
        // Same pipeline and callbacks as addNewAddress, but sends the request together with the id
        // of the address to update.
        repository.updateAddress(context,request,address_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(context) {

                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResponse resp) {
                        view.showMessage(""+resp.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
