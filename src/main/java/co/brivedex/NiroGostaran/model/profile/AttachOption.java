package co.brivedex.NiroGostaran.model.profile;

import android.graphics.drawable.Drawable;

/**
 * One row of the attach sheet: type 0 is the camera, 1 the gallery.
 */
public class AttachOption {

    private final int type;
    private final String title;
    private final Drawable icon;

    public AttachOption(int type, String title, Drawable icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
