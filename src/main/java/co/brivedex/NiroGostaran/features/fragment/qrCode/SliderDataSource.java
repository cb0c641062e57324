package co.brivedex.NiroGostaran.features.fragment.qrCode;

import android.content.Context;

import d.app.model.ListResponse;

import f.c.l_2;

public interface SliderDataSource {
    /**
     * Source of slider items, one request per call.
     */
    l_2<ListResponse> loadSlider(Context context);

}
