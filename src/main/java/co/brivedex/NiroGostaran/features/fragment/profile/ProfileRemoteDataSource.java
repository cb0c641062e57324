/*
 * Serves both the profile display screen, as ProfileDataSource, and the edit screen, as
 * ProfileService, from one shared instance. Each method builds an ApiInterface from ApiClient's
 * Retrofit and returns its Observable unsubscribed, so nothing is sent until a presenter
 * subscribes.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;

import d.app.network.ApiClient;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class ProfileRemoteDataSource implements ProfileService, ProfileDataSource {

    private static ProfileRemoteDataSource instance;

    private ProfileRemoteDataSource() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; the private
     * constructor leaves this as the only way to get it.
     */
    public static ProfileRemoteDataSource getInstance() {
        if (instance == null)
            instance = new ProfileRemoteDataSource();
        return instance;
    }


    @Override
    public Observable<Profile> getProfile(Context context) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getProfile();
    }

    @Override
    public Observable<ItemsResponse> getStates(Context context) {
        // The argument is always the fixed 83; callers cannot choose it.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getStates(83);
    }

    @Override
    public Observable<GroupsResponse> getCities(Context context, int stateId) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCities(stateId);
    }

    @Override
    public Observable<Profile> updateProfile(Context context, RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody phone, RequestBody birth, RequestBody deleteAvatar, RequestBody gender, RequestBody province, RequestBody city, MultipartBody.Part image) {
        // The multipart parts pass through unchanged, in the order the interface method declares
        // them.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).updateProfile(firstName, lastName, email, phone, birth, deleteAvatar, gender, province, city, image);

    }
}
