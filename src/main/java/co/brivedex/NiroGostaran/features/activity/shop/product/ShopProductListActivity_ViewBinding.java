/*
 * Connects ShopProductListActivity's six view fields to views in its layout and later clears them.
 * The constructor looks up each view by id with a required, typed lookup. A missing view or a
 * wrong type therefore fails at bind time instead of leaving a null field. unbind reverses this.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.brivedex.NiroGostaran.R;

public class ShopProductListActivity_ViewBinding implements Unbinder {
    private ShopProductListActivity target;

    public ShopProductListActivity_ViewBinding(ShopProductListActivity target, View source) {
        this.target = target;

        target.toolbar_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The toolbar_back field is bound to the R.id.toolbar_menu view, which is why the
        // activity's click handler tests that id.
        target.toolbar_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_search = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        target.edtSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.rvSubCategory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvSubCategory'", RecyclerView.class);
        target.layout_loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopProductListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a second unbind call hits the
        // check above and throws.
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.toolbar_search = null;
        target.edtSearch = null;
        target.rvSubCategory = null;
        target.layout_loading = null;
    }
}
