package d.app.session.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.utils.AppUtils;

import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.o.q;
import com.bumptech.glide.r.e_2;
import com.bumptech.glide.r.f_2;
import com.bumptech.glide.r.j.h_2;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * requestOptions is built once in the constructor and reused for every load from this instance.
 */
public class GlideImageLoader implements ImageLoader {

    private final Context context;
    private final f_2 requestOptions;


    public GlideImageLoader(Context context) {
        this.context = context;
        requestOptions = new f_2()
                .a(R.drawable.placeholder)
                .a(j_2.a);

    }


    @Override
    public void load(ImageView imageView, String url) {

        // When the context is not alive, or the URL is null or empty, nothing happens: the view
        // keeps its current image and enabled state.
        if (AppUtils.isContextAlive(context)) {
            if (url != null && !url.equals("")) {

                // The view stays disabled until one of the two listener callbacks below runs, and
                // both re-enable it.
                imageView.setEnabled(false);

                com.bumptech.glide.j_2<Drawable> requestBuilder = com.bumptech.glide.b_2.d(context)
                        .a(url)
                        .a(requestOptions);

                requestBuilder.b(new e_2<Drawable>() {
                    @Override
                    public boolean a(Drawable resource, Object model, h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource,
                                     boolean isFirstResource) {
                        imageView.setEnabled(true);
                        return false;
                    }

                    @Override
                    public boolean a(q e, Object model, h_2<Drawable> target, boolean isFirstResource) {
                        imageView.setEnabled(true);
                        return false;
                    }
                });

                requestBuilder.a(imageView);

            }
        }
    }

    @Override
    public void load(final ImageView imageView, String url, final AVLoadingIndicatorView loadingIndicatorView) {
        if (AppUtils.isContextAlive(context)) {
            if (url != null && !url.equals("")) {
                // The indicator is shown only for a real load. For a null or empty URL it is left
                // as it was. loadingIndicatorView must be non-null here.
                loadingIndicatorView.setVisibility(View.VISIBLE);
                imageView.setEnabled(false);

                com.bumptech.glide.j_2<Drawable> requestBuilder = com.bumptech.glide.b_2.d(context)
                        .a(url)
                        .a(requestOptions);

                requestBuilder.b(new e_2<Drawable>() {
                    @Override
                    public boolean a(Drawable resource, Object model, h_2<Drawable> target, com.bumptech.glide.load.a_2 dataSource,
                                     boolean isFirstResource) {
                        // Success and failure both hide the indicator and re-enable the view, so
                        // neither outcome leaves them stuck.
                        loadingIndicatorView.setVisibility(View.GONE);
                        imageView.setEnabled(true);
                        return false;
                    }

                    @Override
                    public boolean a(q e, Object model, h_2<Drawable> target, boolean isFirstResource) {
                        loadingIndicatorView.setVisibility(View.GONE);
                        imageView.setEnabled(true);
                        return false;
                    }
                });
                requestBuilder.a(imageView);

            }
        }
    }

}
