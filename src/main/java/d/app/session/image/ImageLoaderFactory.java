/*
 * Returns a new Glide-based ImageLoader for the given Context on each call.
 */
package d.app.session.image;

import android.content.Context;

public class ImageLoaderFactory {

    public static ImageLoader create(Context context) {
        return new GlideImageLoader(context);
    }

}
