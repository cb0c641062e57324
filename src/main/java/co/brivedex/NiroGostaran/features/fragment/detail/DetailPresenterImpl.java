/*
 * Loads a product's detail, car ages, plaque types and car types, and submits warranty checks and
 * unique-code changes, each by calling DetailDataSource and routing the reply to DetailView. Every
 * request runs on the IO scheduler and switches to the main thread before it touches the view.
 * Each request also records its Disposable in the shared CompositeDisposable, which dispose()
 * clears. A reply whose success field equals 1 goes to the matching show method on the view. Any
 * other value shows the server's user message, and an error that reaches onFailure shows the
 * server error screen.
 */
package co.brivedex.NiroGostaran.features.fragment.detail;

import android.content.Context;
import android.util.Log;

import app.data.models.AgeModelsResponse;
import app.data.models.CarTypesResponse;
import app.data.models.PlaqueRegistration;
import app.data.models.PlaqueTypesResponse;
import app.data.models.ProductResponse;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;
import d.app.network.BaseObserver;
import d.app.network.BaseResponse;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the detail screen. Every load follows one pattern: call the data source, deliver
 * results on the main thread, and register the subscription in disposables so dispose() reaches
 * it.
 */
public class DetailPresenterImpl implements DetailPresenter {

    /**
     * One holder shared by all six requests; it is created once and never replaced, so dispose()
     * reaches every subscription made since the last clear.
     */
    private final CompositeDisposable disposables;
    private final DetailView view;
    private final DetailDataSource dataSource;
    private final Context context;

    /**
     * All fields, including the disposable holder, are assigned before view.setPresenter(this), so
     * a view that calls back into the presenter right away finds it ready.
     */
    public DetailPresenterImpl(Context context, DetailView view, DetailDataSource dataSource) {
        this.context = context;
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Does nothing; in this class requests start only when the view calls a load, check or reject
     * method.
     */
    @Override
    public void start() {

    }

    @Override
    public void loadDetail(ProductUniqueCode code) {


        // subscribeOn moves the data-source call to the IO scheduler, and observeOn brings every
        // callback back to the main thread because the view methods below touch Android widgets;
        // the same Context also goes to BaseObserver.
        dataSource.loadDetail(context, code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ProductResponse>(context) {
            @Override
            protected void onStart() {
                // onStart hides the loading view while init shows it; BaseObserver decides when
                // each hook runs.
                view.hideLoading();
            }

            @Override
            protected void onSuccess(ProductResponse productResponse) {
                // Only a success value of exactly 1 counts; 0, -1 or any other number falls to the
                // message branch.
                if (productResponse.getSuccess() == 1) {

                    view.showDetail(productResponse);

                } else {
                    // String concatenation turns a null user_message into the text "null" instead
                    // of passing null to showMessage.
                    view.showMessage("" + productResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                // Errors reported to onFailure show a generic server error and log only the
                // exception message, not the stack trace.
                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Overriding onSubscribe records the subscription, so a dispose() call made before
                // the reply arrives cancels it and no view method runs afterwards.
                disposables.add(d);
            }
        });
    }

    @Override
    public void loadCarAges() {

        // Same flow as loadDetail, with car ages shown through showCarAges.
        dataSource.loadCarAges(context).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AgeModelsResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(AgeModelsResponse ageModelsResponse) {
                if (ageModelsResponse.getSuccess() == 1) {

                    view.showCarAges(ageModelsResponse);

                } else {
                    view.showMessage("" + ageModelsResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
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
    public void loadPelakTypes() {

        // Same flow as loadDetail, with plaque types shown through showPelakTypes.
        dataSource.loadPelakTypes(context).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<PlaqueTypesResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(PlaqueTypesResponse typesResponse) {
                if (typesResponse.getSuccess() == 1) {

                    view.showPelakTypes(typesResponse);

                } else {
                    view.showMessage("" + typesResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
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
    public void loadCarTypes() {

        // Same flow as loadDetail, with car types shown through showCarTypes.
        dataSource.loadCarTypes(context).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CarTypesResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(CarTypesResponse categoriesResponse) {
                if (categoriesResponse.getSuccess() == 1) {

                    view.showCarTypes(categoriesResponse);

                } else {
                    view.showMessage("" + categoriesResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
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
    public void checkWarranty(PlaqueRegistration registration) {
        // A successful check reloads the detail through showWarrantyChecked.
        dataSource.checkWarranty(context, registration).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // The reply here is the plain BaseResponse, so only its success flag and user
                // message are available to the view.
                if (baseResponse.getSuccess() == 1) {

                    view.showWarrantyChecked(baseResponse);

                } else {
                    view.showMessage("" + baseResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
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
    public void rejectWarranty(UniqueCodeChange uniqueCodeChange) {
        // A successful replacement shows the server's message through showWarrantyRejected.
        dataSource.rejectWarranty(context, uniqueCodeChange).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.getSuccess() == 1) {

                    view.showWarrantyRejected(baseResponse);

                } else {
                    view.showMessage("" + baseResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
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


    /**
     * Calls disposables.clear() on the holder that every load above registered with.
     */
    @Override
    public void dispose() {
        // clear() disposes every registered subscription but keeps the holder usable, so loads
        // started later still register and can be cleared again; calling dispose() on the holder
        // would instead make it dispose new additions at once.
        disposables.clear();
    }
}
