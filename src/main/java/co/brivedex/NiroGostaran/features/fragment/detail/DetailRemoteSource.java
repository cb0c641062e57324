/*
 * Implements DetailDataSource by forwarding each call to an ApiInterface method on the Retrofit
 * client that ApiClient provides for the given context. A single instance is created on the first
 * getInstance call and shared after that. It keeps no other state, so each result comes straight
 * from the Observable that ApiInterface returns.
 */
package co.brivedex.NiroGostaran.features.fragment.detail;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;

import app.data.models.AgeModelsResponse;
import app.data.models.CarTypesResponse;
import app.data.models.PlaqueTypesResponse;
import app.data.models.PlaqueRegistration;
import app.data.models.ProductResponse;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;

import d.app.network.ApiClient;
import d.app.network.BaseResponse;

import io.reactivex.Observable;

public class DetailRemoteSource implements DetailDataSource {
    private static DetailRemoteSource instance = null;

    private DetailRemoteSource() {
    }

    public static DetailRemoteSource getInstance() {
        // Built on first use and returned unchanged on later calls.
        if (instance == null) {
            instance = new DetailRemoteSource();
        }
        return instance;
    }

    @Override
    public Observable<ProductResponse> loadDetail(Context context, ProductUniqueCode code) {
        // A new ApiInterface proxy is created for this call, as in every other method here; the
        // product code goes to getDetailData.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getDetailData(code);
    }

    /**
     * checkWarranty and rejectWarranty call the ApiInterface methods of the same names.
     */
    @Override
    public Observable<BaseResponse> checkWarranty(Context context, PlaqueRegistration registration) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).checkWarranty(registration);
    }

    @Override
    public Observable<BaseResponse> rejectWarranty(Context context, UniqueCodeChange uniqueCodeChange) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).rejectWarranty(uniqueCodeChange);
    }


    @Override
    public Observable<PlaqueTypesResponse> loadPelakTypes(Context context) {
        // Plaque types come from getCarPelakTypes, which takes no argument.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCarPelakTypes();
    }

    @Override
    public Observable<CarTypesResponse> loadCarTypes(Context context) {
        // Car types come from getCarTypes, which takes no argument.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCarTypes();
    }

    @Override
    public Observable<AgeModelsResponse> loadCarAges(Context context) {
        // Car ages come from getCarAgeModels, which takes no argument.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCarAgeModels();
    }


}
