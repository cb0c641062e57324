/*
 * Supplies the category screen's Observables by forwarding each call to the matching ApiInterface
 * method of a service built from ApiClient's Retrofit for the given Context. One instance is
 * created lazily on the first getInstance call and shared from then on.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.shop.LimitRequest;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;

import d.app.model.ListResponse;
import d.app.network.ApiClient;

import io.reactivex.Observable;

public class ShopCategoryRepositoryImpl implements ShopCategoryRepository {

    /**
     * Stays null until getInstance builds it; after that, every caller gets this same object.
     */
    private static ShopCategoryRepositoryImpl instance;

    private ShopCategoryRepositoryImpl() {
    }

    public static ShopCategoryRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new ShopCategoryRepositoryImpl();
        }
        return instance;
    }


    @Override
    public Observable<ListResponse> getSliders(Context context, int sliderType) {
        // A new service proxy is created on each call, and the slider type is passed through
        // unchanged.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getSlider(sliderType);

    }

    @Override
    public Observable<ShopCarTypeCategory> getCarTypeCategories(Context context, int car_type) {
        // The parameter is named car_type here, but it is the same value as the interface's
        // car_type_id.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCarTypeCategories(car_type);

    }

    @Override
    public Observable<ShopNewCategory> getNewCategories(Context context, LimitRequest limitRequest) {
        // The LimitRequest is passed to the API as given; the activity uses LimitRequest.of(10).
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getNewShopCategory(limitRequest);
    }


}
