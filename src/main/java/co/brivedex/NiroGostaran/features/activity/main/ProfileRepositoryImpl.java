package co.brivedex.NiroGostaran.features.activity.main;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.profile.ProfileResponse;

import d.app.network.ApiClient;

import io.reactivex.Observable;

public class ProfileRepositoryImpl implements ProfileRepository {
    private static ProfileRepositoryImpl instance;

    private ProfileRepositoryImpl() {
    }

    /**
     * Created on the first call. Every later call returns that same instance.
     */
    public static ProfileRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new ProfileRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<ProfileResponse> fetchProfile(Context context) {
        // Builds the API interface anew on each call. The profile comes from getAppMenu.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getAppMenu().cast(ProfileResponse.class);
    }
}
