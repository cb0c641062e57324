/*
 * Declares the remote calls behind the product detail screen: look up a product by its unique
 * code, check or reject a warranty, and load the three lookup lists for plaque types, car types
 * and car ages. Each call returns an Observable that the caller subscribes to.
 */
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
 * Remote calls for the detail screen. Each parameter after the context is the request body
 * of its stated type.
 */
interface DetailDataSource {
    Observable<ProductResponse> loadDetail(Context context, ProductUniqueCode code);

    /**
     * Both warranty calls return only a BaseResponse, not a typed model.
     */
    Observable<BaseResponse> checkWarranty(Context context, PlaqueRegistration registration);

    Observable<BaseResponse> rejectWarranty(Context context, UniqueCodeChange uniqueCodeChange);


    /**
     * The three list calls take nothing but the context.
     */
    Observable<PlaqueTypesResponse> loadPelakTypes(Context context);

    Observable<CarTypesResponse> loadCarTypes(Context context);

    Observable<AgeModelsResponse> loadCarAges(Context context);


}
