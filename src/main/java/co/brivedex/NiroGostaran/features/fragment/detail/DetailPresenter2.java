package co.brivedex.NiroGostaran.features.fragment.detail;

import android.content.Context;
import android.util.Log;

import app.data.models.AgeModelsResponse;
import app.base.data.model.detail.CarCategoriesResponse;
import app.data.models.PlaqueRegistration;
import app.data.models.PlaqueTypesResponse;
import app.data.models.ProductResponse;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;
import d.app.network.BaseObserver;
import d.app.network.BaseResponse;
import f.c.y.a_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the detail screen. Every load follows one pattern: call the router, deliver
 * results on the main thread, and register the subscription in disposables so dispose() reaches
 * it.
 */
public class DetailPresenter2 implements DetailPresenter {

    private final a_2 disposables;
    private final DetailView view;
    private final DetailDataSource router;
    private final Context context;

    /**
     * setPresenter runs last, so the view only receives this presenter after all its fields are
     * assigned.
     */
    public DetailPresenter2(Context context, DetailView view, DetailDataSource router) {
        this.context = context;
        this.view = view;
        this.router = router;
        disposables = new a_2();
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDetail(ProductUniqueCode Code) {


        // observeOn(mainThread) puts every callback below on the main thread, where the view may
        // be touched.
        router.loadDetail(context, Code).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ProductResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(ProductResponse productResponse) {
                // Only success == 1 counts as success. Any other value, 0 included, shows the
                // server's user_message instead.
                if (productResponse.getSuccess() == 1) {

                    view.showDetail(productResponse);

                } else {
                    // The "" + prefix turns a null message into the text "null" instead of passing
                    // null to showMessage.
                    view.showMessage("" + productResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                // Any Throwable, not only I/O errors, is shown to the user as a network error.
                view.showNetworkError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes into disposables so dispose() reaches it; without this the
                // request outlives the screen.
                disposables.c(d);
            }
        });
    }

    @Override
    public void loadCarTypes() {

        // loadCarTypes fetches car ages and reports them through showCarAges.
        router.loadCarAges(context).subscribeOn(Schedulers.b())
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
                view.showNetworkError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.c(d);
            }
        });

    }

    @Override
    public void loadPelakTypes() {

        // Same flow as loadDetail, with plaque types shown through showPelakTypes.
        router.loadPelakTypes(context).subscribeOn(Schedulers.b())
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
                view.showNetworkError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.c(d);
            }
        });
    }

    @Override
    public void loadCarCategories() {

        // Same flow as loadDetail, with results shown through showCarCategories.
        router.loadCarCategories(context).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CarCategoriesResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(CarCategoriesResponse categoriesResponse) {
                if (categoriesResponse.getSuccess() == 1) {

                    view.showCarCategories(categoriesResponse);

                } else {
                    view.showMessage("" + categoriesResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showNetworkError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.c(d);
            }
        });
    }

    @Override
    public void checkWarranty(PlaqueRegistration registration) {
        // A successful check is reported through showRejectResult, not showWarrantyCheck.
        router.checkWarranty2(context, registration).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.getSuccess() == 1) {

                    view.showRejectResult(baseResponse);

                } else {
                    view.showMessage("" + baseResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showNetworkError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.c(d);
            }
        });
    }

    @Override
    public void rejectWarranty(UniqueCodeChange uniqueCodeChange) {
        // A successful reject is reported through showWarrantyCheck; the view methods are crossed
        // relative to checkWarranty.
        router.rejectWarranty2(context, uniqueCodeChange).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResponse>(context) {
            @Override
            protected void onStart() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.getSuccess() == 1) {

                    view.showWarrantyCheck(baseResponse);

                } else {
                    view.showMessage("" + baseResponse.getUser_message());
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                view.showNetworkError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void init() {
                view.showLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.c(d);
            }
        });
    }


    /**
     * Calls disposables.a() on the holder that every load above registered with.
     */
    @Override
    public void dispose() {
        disposables.a();
    }
}
