/*
 * Fetches the slider and category lists from the server through ApiClient's Retrofit, using a
 * single instance created on first use.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;

import d.app.model.ListResponse;
import d.app.network.ApiClient;

import io.reactivex.Observable;

public class LearnRemoteRepository implements LearnRepository {
    private static LearnRemoteRepository instance;

    private LearnRemoteRepository() {}

    /**
     * Created on first call and reused by every later call.
     */
    public static LearnRemoteRepository getInstance() {
        if (instance == null)
            instance = new LearnRemoteRepository();
        return instance;
    }

    @Override
    public Observable<ListResponse> getSliders(Context context) {
        // Builds ApiInterface on each call; with Retrofit's RxJava adapter, the request is sent
        // only once the Observable is subscribed.
        return ApiClient.getRetrofit(context).create(ApiInterface.class)
                .getSlider();
    }

    @Override
    public Observable<CategoryLearn> getCategories(Context context) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class)
                .getCategories();
    }
}
