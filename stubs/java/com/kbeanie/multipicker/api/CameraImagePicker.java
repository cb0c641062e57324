package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.kbeanie.multipicker.core.ImagePickerImpl;

import java.io.File;

// Stand-in for CameraImagePicker of the multipicker library (com.kbeanie:multipicker, not served):
// the camera app writes the photo to a file in the app's external cache directory, shared through
// the app's FileProvider (authority <package>.provider).
public class CameraImagePicker extends ImagePickerImpl {

    private String path;

    public CameraImagePicker(Activity activity) {
        super(activity);
    }

    /** Starts the camera and returns the path the photo will be written to. */
    public String pickImage() {
        File file = new File(activity.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, Picker.PICK_IMAGE_CAMERA);
        return path;
    }

    /** Gives back the photo path after the picker was built anew (pickImage's return value). */
    public void reinitialize(String path) {
        this.path = path;
    }

    @Override
    public void submit(Intent data) {
        File file = new File(path);
        if (file.length() == 0) {
            callback.onError("The camera returned no photo");
            return;
        }
        chosen(path, file.getName());
    }
}
