package com.kbeanie.multipicker.api;

// Stand-in for Picker of the multipicker library (com.kbeanie:multipicker, not served): the request
// codes the pickers start the system activities with.
public final class Picker {

    public static final int PICK_IMAGE_DEVICE = 3111;
    public static final int PICK_IMAGE_CAMERA = 4222;

    private Picker() {
    }
}
