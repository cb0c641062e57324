package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.content.Intent;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.Collections;

// Stand-in for the shared part of the multipicker library's image pickers (com.kbeanie:multipicker,
// not served). Files always go to the app's own directories, with no thumbnails or metadata, so
// those settings change nothing.
public abstract class ImagePickerImpl {

    protected final Activity activity;
    protected ImagePickerCallback callback;

    protected ImagePickerImpl(Activity activity) {
        this.activity = activity;
    }

    public void setCacheLocation(int cacheLocation) {
    }

    public void setDebugglable(boolean debugglable) {
    }

    public void shouldGenerateMetadata(boolean generateMetadata) {
    }

    public void shouldGenerateThumbnails(boolean generateThumbnails) {
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Takes the result data of the picking activity and hands the image to the callback. */
    public abstract void submit(Intent data);

    protected void chosen(String path, String displayName) {
        callback.onImagesChosen(Collections.singletonList(new ChosenImage(path, displayName)));
    }
}
