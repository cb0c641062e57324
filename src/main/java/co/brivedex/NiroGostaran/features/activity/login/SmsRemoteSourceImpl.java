/*
 * Implements SmsRepository as one shared object with no state of its own. Each sendSms call goes
 * straight to the remote API and hands back the RxJava Observable of the registration answer.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;

import co.brivedex.NiroGostaran.data.source.ApiInterface;

import d.app.model.auth.RegisterResponse;
import d.app.network.ApiClient;

public class SmsRemoteSourceImpl implements SmsRepository {
    private static SmsRemoteSourceImpl instance;

    private SmsRemoteSourceImpl() {
    }

    /**
     * Creates the single instance on the first call and returns that same object afterwards. The
     * object keeps no fields, so every caller can share it.
     */
    public static SmsRemoteSourceImpl getInstance() {
        if (instance == null) {
            instance = new SmsRemoteSourceImpl();
        }
        return instance;
    }

    @Override
    public io.reactivex.Observable<RegisterResponse> sendSms(Context context, String mobile) {
        // Builds the Retrofit service from the given context on every call, then calls
        // checkLogin (users/send/otp).
        return ApiClient.getRetrofit(context).create(ApiInterface.class).checkLogin(mobile);
    }
}
