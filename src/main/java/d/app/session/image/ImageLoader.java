/*
 * Contract for loading an image URL into an ImageView, optionally showing a loading indicator
 * while the load runs.
 */
package d.app.session.image;

import android.widget.ImageView;

import com.wang.avi.AVLoadingIndicatorView;

public interface ImageLoader {

    void load(ImageView imageView, String url);

    void load(ImageView imageView, String url, AVLoadingIndicatorView loadingIndicatorView);

}
