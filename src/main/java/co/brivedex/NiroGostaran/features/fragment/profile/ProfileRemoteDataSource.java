package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;

import d.app.network.ApiClient;

import f.c.l_2;

import i.b0;
import i.w;

/**
 * Remote source for the profile screens. Each call builds a fresh Retrofit proxy of ApiInterface
 * from the given context.
 */
public class ProfileRemoteDataSource implements ProfileService {

    private static ProfileRemoteDataSource getInstance;

    private ProfileRemoteDataSource() {
    }

    /**
     * Created on first call and reused afterwards. The instance has no fields, so sharing it
     * carries no state between callers.
     */
    public static ProfileRemoteDataSource getInstance() {
        if (getInstance == null)
            getInstance = new ProfileRemoteDataSource();
        return getInstance;
    }


    @Override
    public l_2<ItemsResponse> getStates2(Context context) {
        // The request argument is fixed, so every caller gets the same list.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getStates(83);
    }

    @Override
    public l_2<GroupsResponse> getCities3(Context context, int stateId) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCities(stateId);
    }

    @Override
    public l_2<Profile> updateProfile2(Context context, b0 v1, b0 v2, b0 v3, b0 v4, b0 v5, b0 v6, b0 v7, w.b_2 v8) {
        // The parts are passed by position, so their order must match the parameters of
        // ApiInterface.updateProfile.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).updateProfile(v1, v2, v3, v4, v5, v6, v7, v8);

    }
}
