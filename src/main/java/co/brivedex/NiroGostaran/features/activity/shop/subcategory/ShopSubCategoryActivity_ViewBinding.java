/*
 * Wires ShopSubCategoryActivity's view fields to the views of its layout by id and clears them on
 * unbind. Each lookup writes straight into the activity's package-visible fields. unbind nulls the
 * same ten fields and may run only once.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class ShopSubCategoryActivity_ViewBinding implements Unbinder {
    private ShopSubCategoryActivity target;

    public ShopSubCategoryActivity_ViewBinding(ShopSubCategoryActivity target, View source) {
        this.target = target;
        // A missing id, or a view of another type, makes the lookup fail with the quoted field
        // name in its message.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back arrow is the R.id.toolbar_menu view, matching the case that the activity's
        // onClick handles.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_search = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.rvSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvSubCategory'", RecyclerView.class);
        // The loading indicator here is a RelativeLayout; showLoading and hideLoading only toggle
        // its visibility.
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);


        // findRequiredView is the untyped variant, since empty_view is only used as a plain View.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);


    }

    @Override
    public void unbind() {
        ShopSubCategoryActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.toolbar_search = null;
        target.edtSearch = null;
        target.rvSubCategory = null;
        target.layout_loading = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;

    }
}
