/*
 * Gets the slider list from ApiInterface through ApiClient's Retrofit, using one lazily created
 * shared instance; the returned Observable sends nothing until it is subscribed.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;

import d.app.model.ListResponse;
import d.app.network.ApiClient;

import io.reactivex.Observable;

public class SliderRemoteDataSource implements SliderDataSource {
    private static SliderRemoteDataSource instance;
    private   SliderRemoteDataSource() {
    }
    public static SliderRemoteDataSource getInstance() {
        if (instance == null)
            instance = new   SliderRemoteDataSource();
        return instance;
    }



    @Override
    public Observable<ListResponse> loadSlider(Context context) {
        // A new ApiInterface proxy is created on each call.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getSlider();

    }
}
