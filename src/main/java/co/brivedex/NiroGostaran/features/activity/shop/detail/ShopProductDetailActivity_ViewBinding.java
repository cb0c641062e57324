/*
 * Binds the detail activity's views and strings from a root view and releases them again. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity's package-visible fields. It then loads four label strings from the view's resources.
 * unbind clears the same view fields once, and calling it a second time throws.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class ShopProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private ShopProductDetailActivity target;

    public ShopProductDetailActivity_ViewBinding(ShopProductDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back-arrow field is filled from the toolbar_menu id, which is the id the activity's
        // onClick matches.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_search = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
        target.txtDetailAmper = Utils.findRequiredViewAsType(source, R.id.txtDetailAmper, "field 'txtDetailAmper'", TextView.class);
        target.txtDetailGroup = Utils.findRequiredViewAsType(source, R.id.txtDetailGroup, "field 'txtDetailGroup'", TextView.class);
        target.txtDetailDesc = Utils.findRequiredViewAsType(source, R.id.txtDetailDesc, "field 'txtDetailDesc'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);


        Context context = source.getContext();
        Resources res = context.getResources();
        // titlePage becomes the toolbar title, and the other three strings are prefixed to the
        // amperage, group and description lines.
        target.titlePage = res.getString(R.string.detailProduct);
        target.strAmper = res.getString(R.string.amper);
        target.strModel = res.getString(R.string.model);
        target.strDesc = res.getString(R.string.Desc);

    }

    @Override
    public void unbind() {
        ShopProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only view references are cleared; the four strings stay on the activity.
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.toolbar_search = null;
        target.txtPrice = null;
        target.txtProductTitle = null;
        target.txtDetailAmper = null;
        target.txtDetailGroup = null;
        target.txtDetailDesc = null;
        target.viewPager = null;
        target.layer_next = null;
        target.layout_loading = null;
    }
}
