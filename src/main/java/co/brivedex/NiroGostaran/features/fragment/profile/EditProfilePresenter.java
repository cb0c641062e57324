/*
 * Contract for the presenter behind the profile edit screen: the activity calls start on resume
 * and stop on destroy, loadProfile and getCities request form data, and updateProfile takes every
 * form value as a multipart part, with the avatar image optional.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import core.app.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

interface EditProfilePresenter extends BasePresenter {
    void start();
    void stop();
    void loadProfile();
    void getCities(int provinceId);
    void updateProfile(RequestBody firstName,
                       RequestBody lastName,
                       RequestBody email,
                       RequestBody phone,
                       RequestBody birth,
                       RequestBody deletAvatar,
                       RequestBody gender,
                       RequestBody province,
                       RequestBody city,
                       MultipartBody.Part image);
}
