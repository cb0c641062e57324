package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;

import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Remote calls for profile editing. getCities lists the cities of one state. updateProfile
 * takes the parts in the same order as EditProfilePresenter.updateProfile, and image may be null.
 */
interface ProfileService {
    io.reactivex.Observable<ItemsResponse> getStates(Context context);

    io.reactivex.Observable<GroupsResponse> getCities(Context context, int stateId);

    io.reactivex.Observable<Profile> updateProfile(Context context,
                                    RequestBody firstName,
                                    RequestBody lastName,
                                    RequestBody email,
                                    RequestBody phone,
                                    RequestBody birth,
                                    RequestBody deleteAvatar,
                                    RequestBody gender,
                                    RequestBody province,
                                    RequestBody city,
                                    MultipartBody.Part image);
}
