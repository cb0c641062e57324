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

import f.c.l_2;

/**
 * Remote calls for the detail screen. Each parameter named loginRequest is simply the request body
 * of its stated type.
 */
interface DetailDataSource {
    l_2<ProductResponse> loadDetail(Context context, ProductUniqueCode loginRequest);

    /**
     * The warranty calls return only a BaseResponse, with no typed payload.
     */
    l_2<BaseResponse> checkWarranty2(Context context, PlaqueRegistration loginRequest);

    l_2<BaseResponse> rejectWarranty2(Context context, UniqueCodeChange loginRequest);


    l_2<PlaqueTypesResponse> loadPelakTypes(Context context);

    l_2<CarTypesResponse> loadCarTypes(Context context);

    l_2<AgeModelsResponse> loadCarAges(Context context);


}
