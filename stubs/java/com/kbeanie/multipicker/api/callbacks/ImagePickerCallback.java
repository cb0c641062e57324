package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

// Stand-in for ImagePickerCallback of the multipicker library (com.kbeanie:multipicker, not
// served): receives the chosen images, or the reason none came.
public interface ImagePickerCallback {

    void onImagesChosen(List<ChosenImage> images);

    void onError(String message);
}
