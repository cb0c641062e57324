/*
 * Defines the data source behind the address presenter, with one Observable-returning call for the
 * city list, for adding an address, and for updating one by id.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;

import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;

import d.app.network.BaseResponse;

import io.reactivex.Observable;

// Repository (M) (MVP)
public interface AddressRepository {
    Observable<GroupsResponse> getCities(Context context);
    Observable<BaseResponse> addAddress(Context context, AddressRequest request);
    /**
     * address_id names the address that the request data overwrites.
     */
    Observable<BaseResponse> updateAddress(Context context,AddressRequest request,int address_id);
}
