/*
 * Actions the detail screen asks of its presenter: product lookup by unique code, warranty check
 * and rejection, loading the plaque type, car type and car age lists, plus start and dispose.
 */
package co.brivedex.NiroGostaran.features.fragment.detail;

import core.app.BasePresenter;
import app.data.models.PlaqueRegistration;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;

interface DetailPresenter extends BasePresenter {
    void start();

    void dispose();

    void loadDetail(ProductUniqueCode code);

    void checkWarranty(PlaqueRegistration registration);

    void rejectWarranty(UniqueCodeChange uniqueCodeChange);

    void loadPelakTypes();

    void loadCarTypes();

    void loadCarAges();


}
