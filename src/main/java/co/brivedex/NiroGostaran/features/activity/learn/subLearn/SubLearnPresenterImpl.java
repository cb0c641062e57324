/*
 * Loads the sub-category posts for SubLearnActivity and reports the outcome through SubLearnView.
 * Each load subscribes to the repository's Observable off the main thread and delivers the result
 * on the main thread. A BaseObserver subclass maps its hooks onto the view's loading, list,
 * message and error methods. Every subscription is collected in one CompositeDisposable, and
 * dispose() cancels them all.
 */
package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import android.content.Context;
import android.util.Log;

import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;

import d.app.network.BaseObserver;

public class SubLearnPresenterImpl implements SubLearnPresenter {

    /**
     * Holds the subscription of every load started by this presenter until dispose clears them.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final Context context;
    private final SubLearnView view;
    private final SubLearnRepository repository;

    public SubLearnPresenterImpl(Context context, SubLearnView view, SubLearnRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Registers itself with the view, so the view does not need to assign the presenter
        // separately.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadSubCategories(CategoryIdList ids) {
        // The request runs on the io scheduler, and every callback below runs on the main thread
        // where views can be touched.
        repository.fetchSubCategories(context, ids)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //manage data in main thread
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SubCategory>(context) {

                    @Override
                    protected void onStart() {
                        // Both hooks come from BaseObserver: init shows the loading layout and
                        // onStart hides it.
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(SubCategory model) {


                        // Only success == 1 shows the list; any other value shows the server's
                        // message. Because of the "" + concatenation, a null message appears as
                        // the text "null".
                        if (model.getSuccess() == 1) {
                            view.showCategories(model);
                        } else {
                            view.showMessage("" + model.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        // The error is logged only at debug level; the user sees the generic
                        // server error snackbar.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void init() {
                        view.showLoading();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        // Kept so a request still running when the activity is destroyed can be
                        // cancelled.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void dispose() {

        // Called when the activity is destroyed.
        disposables.clear();
    }
}
