/*
 * Contract for sending a login confirmation request and receiving the server's token response as
 * an RxJava Observable.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;

import d.app.model.auth.LoginRequest;
import d.app.model.auth.TokenResponse;

interface ConfirmRemoteSource {
    io.reactivex.Observable<TokenResponse> requestConfirm(Context context, LoginRequest loginRequest);
}
