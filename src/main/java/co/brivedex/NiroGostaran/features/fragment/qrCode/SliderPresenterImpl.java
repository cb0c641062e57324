/*
 * Fetches the slider list for a SliderView through a SliderDataSource and reports slides, a server
 * message or a server error back to it. The request runs on the I/O scheduler with retries and
 * answers on the main thread. Its subscription sits in a CompositeDisposable that stop() clears.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import android.content.Context;
import android.util.Log;

import d.app.model.ListResponse;
import d.app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SliderPresenterImpl implements SliderPresenter {

    private final Context context;
    private final SliderView view;
    private final SliderDataSource dataSource;
    private final CompositeDisposable disposables;

    public SliderPresenterImpl(Context context, SliderView view, SliderDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        // Registers with the view at construction, replacing any presenter the view held before.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }



    @Override
    public void stop() {
        // Cancels a slider request or retry still pending; the composite stays usable for later
        // getSlider calls.
        disposables.clear();
    }




    @Override
    public void getSlider() {
        // retry(3) comes before subscribe, so a failing request is sent up to three more times
        // before onFailure sees the error.
        dataSource.loadSlider(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(new BaseObserver<ListResponse>(context) {
                    @Override
                    protected void init() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The retry operator passes a single disposable here for all attempts, so
                        // disposing it also stops any pending retry.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                    }

                    @Override
                    protected void onSuccess(ListResponse adSlider) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // instead of slides.
                        if (adSlider.getSuccess() == 1)
                            view.showSlides(adSlider);
                        else
                            view.showMessage("" + adSlider.getUser_message());
                    }


                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Reached only after the retries have all failed.
                        view.showServerError();
                        Log.d("onError", ": "+throwable.getMessage());

                    }
                });
    }
}
