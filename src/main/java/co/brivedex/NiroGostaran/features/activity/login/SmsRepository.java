package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;

import d.app.model.auth.RegisterResponse;

import io.reactivex.Observable;

/**
 * Returns the SMS request stream that the presenter subscribes to.
 */
interface SmsRepository {
    Observable<RegisterResponse> sendSms(Context context, String mobile);
}
