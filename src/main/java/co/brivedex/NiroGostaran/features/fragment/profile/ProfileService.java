package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;

import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Remote calls for profile editing. getCities3 lists the cities of one state_id. updateProfile2
 * takes the parts in the same order as EditProfilePresenter.updateProfile, and image may be null.
 */
interface ProfileService {
    io.reactivex.Observable<ItemsResponse> getStates2(Context context);

    io.reactivex.Observable<GroupsResponse> getCities3(Context context, int state_id);

    io.reactivex.Observable<Profile> updateProfile2(Context context,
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
