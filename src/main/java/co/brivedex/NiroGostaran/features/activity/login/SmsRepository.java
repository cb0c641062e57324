package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;

import d.app.model.auth.RegisterResponse;

import f.c.l_2;

/**
 * Returns the SMS request stream that the presenter subscribes to.
 */
interface SmsRepository {
    l_2<RegisterResponse> sendSms(Context context, String mobile);
}
