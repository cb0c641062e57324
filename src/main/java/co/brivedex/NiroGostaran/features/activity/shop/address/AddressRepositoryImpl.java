/*
 * Supplies the address Observables by forwarding each call to the matching method of the
 * ApiInterface service built from ApiClient's Retrofit instance. A single shared instance is made
 * on the first getInstance call and reused afterward.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;
import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;

import d.app.network.ApiClient;
import d.app.network.BaseResponse;

import io.reactivex.Observable;

public class AddressRepositoryImpl implements AddressRepository {

    /**
     * Lazily created shared instance; it stays null until getInstance is first called.
     */
    private static AddressRepositoryImpl instance;

    private AddressRepositoryImpl() {
    }

    /**
     * The first call builds the instance, and every later call returns that same object.
     */
    public static AddressRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new AddressRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<GroupsResponse> getCities(Context context) {
        // A service proxy is created from the Retrofit instance for the given Context on each
        // call, and it returns the proxy's Observable for the caller to subscribe to.
        return ApiClient.getRetrofit(context).create(ApiInterface.class).getCities();
    }

    @Override
    public Observable<BaseResponse> addAddress(Context context, AddressRequest request) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).addNewAddress(request);
    }

    @Override
    public Observable<BaseResponse> updateAddress(Context context, AddressRequest request, int address_id) {
        return ApiClient.getRetrofit(context).create(ApiInterface.class).editAddress(request,address_id);
    }
}
