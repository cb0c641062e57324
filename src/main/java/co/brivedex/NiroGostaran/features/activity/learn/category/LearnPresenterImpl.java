/*
 * Loads the learning screen's slider and category lists from the repository and hands the results
 * to the view. Each request runs on an io thread and reports on the main thread. A response counts
 * as good only when its success field is 1; otherwise its user message is shown, and any failure
 * shows the server error. Every subscription goes into one CompositeDisposable, so onPause cancels
 * all requests still running.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;

import d.app.model.ListResponse;

import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LearnPresenterImpl implements LearnPresenter {
    /**
     * Holds the subscriptions of both requests; clear cancels them and leaves the container usable
     * for later requests.
     */
    private final CompositeDisposable disposables;

    private final LearnRepository repository;
    private final LearnView view;
    private final Context context;

    public LearnPresenterImpl(Context context, LearnView view, LearnRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.disposables = new CompositeDisposable();
        // Registering with the view here wires the view's presenter as soon as this object is
        // constructed.
        this.view.setPresenter(this);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        disposables.clear();
    }

    @Override
    public void getSlider() {
        repository.getSliders(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListResponse>(context) {
                    @Override
                    protected void init() {

                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(ListResponse list) {
                        // A success value other than 1 is shown as an error, and "" + turns a null
                        // message into the text "null".
                        if (list.getSuccess() == 1)
                            view.showSliders(list);
                        else
                            view.showError("" + list.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Network or parsing failures show the generic server error, and the cause
                        // goes only to the debug log.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so the clear when the screen is destroyed reaches this request
                        // as well.
                        disposables.add(d);
                    }
                });
    }


    @Override
    public void loadCategories() {
        repository.getCategories(context).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CategoryLearn>(context) {
                    @Override
                    protected void init() {
                        // init shows the loading layout and onStart hides it; when each one runs
                        // is decided by BaseObserver.
                        view.showLoading();
                    }

                    @Override
                    protected void onStart() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CategoryLearn categoryLearn) {
                        if (categoryLearn.getSuccess() == 1)
                            view.showCategories(categoryLearn);
                        else
                            view.showError("" + categoryLearn.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }
}
