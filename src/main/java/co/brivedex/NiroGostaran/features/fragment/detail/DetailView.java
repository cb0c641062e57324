/*
 * Callbacks the detail presenter uses to update the screen: loading state, the product detail, the
 * three lookup lists, the results of warranty check and rejection, and messages or server errors.
 */
package co.brivedex.NiroGostaran.features.fragment.detail;

import core.app.BaseView;
import app.data.models.AgeModelsResponse;
import app.data.models.CarTypesResponse;
import app.data.models.PlaqueTypesResponse;
import app.data.models.ProductResponse;
import d.app.network.BaseResponse;

interface DetailView extends BaseView<DetailPresenter> {
    void showServerError();

    /**
     * The warranty results are passed on as the raw BaseResponse from the server.
     */
    void showWarrantyRejected(BaseResponse response);

    void showDetail(ProductResponse response);

    void showMessage(String message);

    void showPelakTypes(PlaqueTypesResponse response);

    void showCarTypes(CarTypesResponse response);

    void showCarAges(AgeModelsResponse response);

    void hideLoading();

    void showWarrantyChecked(BaseResponse response);

    void showLoading();

}
