/*
 * Declares the single call that fetches the slider list as an Observable.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import android.content.Context;

import d.app.model.ListResponse;

import io.reactivex.Observable;

public interface SliderDataSource {
    Observable<ListResponse> loadSlider(Context context);

}
