package co.brivedex.NiroGostaran.features.fragment.detail;

import android.content.Context;

import app.data.models.AgeModelsResponse;
import app.data.models.CarTypesResponse;
import app.data.models.PlaqueTypesResponse;
import app.data.models.PlaqueRegistration;
import app.data.models.ProductResponse;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;

import d.app.network.BaseResponse;

import io.reactivex.Observable;

/**
 * Remote calls for the detail screen. Each parameter named loginRequest is simply the request body
 * of its stated type.
 */
interface DetailDataSource {
    Observable<ProductResponse> loadDetail(Context context, ProductUniqueCode loginRequest);

    /**
     * The warranty calls return only a BaseResponse, with no typed payload.
     */
    Observable<BaseResponse> checkWarranty2(Context context, PlaqueRegistration loginRequest);

    Observable<BaseResponse> rejectWarranty2(Context context, UniqueCodeChange loginRequest);


    Observable<PlaqueTypesResponse> loadPelakTypes(Context context);

    Observable<CarTypesResponse> loadCarTypes(Context context);

    Observable<AgeModelsResponse> loadCarAges(Context context);


}
