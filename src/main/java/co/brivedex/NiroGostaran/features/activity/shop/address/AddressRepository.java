package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;

import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;

import d.app.network.BaseResponse;

import f.c.l_2;

// Repository (M) (MVP)
public interface AddressRepository {
    l_2<GroupsResponse> getCities2(Context context);
    l_2<BaseResponse> addAddress(Context context, AddressRequest request);
    /**
     * address_id goes to ApiInterface.editAddress alongside the request, not inside it.
     */
    l_2<BaseResponse> updateAddress(Context context,AddressRequest request,int address_id);
}
