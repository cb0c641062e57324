package com.kbeanie.multipicker.api.entity;

// Stand-in for ChosenImage of the multipicker library (com.kbeanie:multipicker, not served): an
// image the user chose, as a file of the app.
public class ChosenImage {

    private final String originalPath;
    private final String displayName;

    public ChosenImage(String originalPath, String displayName) {
        this.originalPath = originalPath;
        this.displayName = displayName;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getDisplayName() {
        return displayName;
    }
}
