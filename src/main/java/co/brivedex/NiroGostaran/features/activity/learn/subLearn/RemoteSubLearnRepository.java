/*
 * Supplies sub-category posts from the remote API as one lazily created, shared instance. Each
 * fetch builds an ApiInterface from ApiClient's Retrofit and returns its Observable for the caller
 * to subscribe to.
 */
package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;

import d.app.network.ApiClient;
import io.reactivex.Observable;

public class RemoteSubLearnRepository implements SubLearnRepository {

    private static RemoteSubLearnRepository instance;

    public static RemoteSubLearnRepository getInstance() {

        // The instance is created on the first call and reused afterwards.
        if (instance == null)
            instance = new RemoteSubLearnRepository();

        return instance;
    }

    private RemoteSubLearnRepository() {

    }


    @Override
    public Observable<SubCategory> fetchSubCategories(Context context, CategoryIdList ids) {
        // A new service proxy is created on each call, using the given context.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getSubCategories(ids);
    }
}
