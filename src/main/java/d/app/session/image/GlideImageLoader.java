/*
 * Glide-based ImageLoader that loads a URL into an ImageView with a placeholder and full disk
 * caching. Both load methods do nothing if the context is no longer alive or the URL is null or
 * empty. Otherwise they disable the ImageView until Glide reports the image as ready or failed.
 * The three-argument method also shows a loading indicator for the same span. Each listener
 * returns false, so Glide still applies the result to the view.
 */
package d.app.session.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.utils.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

public class GlideImageLoader implements ImageLoader {

    private final Context context;
    /**
     * Built once and shared by every request. It shows the placeholder drawable while loading and
     * uses DiskCacheStrategy.ALL, which caches both the source data and the decoded result.
     */
    private final RequestOptions requestOptions;


    public GlideImageLoader(Context context) {
        this.context = context;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

    }


    @Override
    public void load(ImageView imageView, String url) {

        // A null or empty URL leaves the view's current image unchanged, with no placeholder
        // applied.
        if (AppUtils.isContextAlive(context)) {
            if (url != null && !url.equals("")) {

                // A disabled view takes no clicks; the listener re-enables it whether the load
                // succeeds or fails.
                imageView.setEnabled(false);

                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                        .load(url)
                        .apply(requestOptions);

                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource,
                                     boolean isFirstResource) {
                        imageView.setEnabled(true);
                        // False lets Glide go on to set the drawable on the view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setEnabled(true);
                        // False lets Glide apply its own failure handling to the target.
                        return false;
                    }
                });

                requestBuilder.into(imageView);

            }
        }
    }

    @Override
    public void load(final ImageView imageView, String url, final AVLoadingIndicatorView loadingIndicatorView) {
        if (AppUtils.isContextAlive(context)) {
            if (url != null && !url.equals("")) {
                // Shown before the request starts and hidden in both callbacks, so a failed load
                // does not leave it visible.
                loadingIndicatorView.setVisibility(View.VISIBLE);
                imageView.setEnabled(false);

                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context)
                        .load(url)
                        .apply(requestOptions);

                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource,
                                     boolean isFirstResource) {
                        loadingIndicatorView.setVisibility(View.GONE);
                        imageView.setEnabled(true);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingIndicatorView.setVisibility(View.GONE);
                        imageView.setEnabled(true);
                        return false;
                    }
                });
                requestBuilder.into(imageView);

            }
        }
    }

}
