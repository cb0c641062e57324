/*
 * Wires ShopSearchActivity's view fields to the views of its layout and clears them again on
 * unbind. The constructor looks up each view by id in source and writes it straight into the
 * activity's package-visible fields, then loads the page title string. unbind nulls the view
 * fields and may run only once.
 */
package co.brivedex.NiroGostaran.features.activity.shop.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ShopSearchActivity_ViewBinding implements Unbinder {
    private ShopSearchActivity target;

    public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
        this.target = target;
        // A missing id, or a view of another type, makes the lookup fail with the quoted field
        // name in its message.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back arrow is the R.id.toolbar_menu view, which is the id the activity's onClick
        // switches on.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_search = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtsearch, "field 'edtSearch'", EditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'layout_loading'", AVLoadingIndicatorView.class);


        target.empty_view=Utils.findRequiredView(source,R.id.empty_view,"field 'empty_view'");
        target.empty_title1=Utils.findRequiredViewAsType(source,R.id.empty_view_title1,"field 'empty_title1'",TextView.class);
        target.empty_title2=Utils.findRequiredViewAsType(source,R.id.empty_view_title2,"field 'empty_title2'",TextView.class);
        target.empty_image=Utils.findRequiredViewAsType(source,R.id.empty_view_image,"field 'empty_image'",ImageView.class);
        target.empty_btn=Utils.findRequiredViewAsType(source,R.id.empty_view_btn,"field 'empty_btn'",Button.class);



        // The title is read from R.string.search through the source view's Context, not looked up
        // as a view.
        target.titlePage = source.getContext().getResources().getString(R.string.search);
    }

    @Override
    public void unbind() {
        ShopSearchActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.toolbar_search = null;
        target.edtSearch = null;
        target.rvSearch = null;
        target.layout_loading = null;

        target.empty_view=null;
        target.empty_title1=null;
        target.empty_title2=null;
        target.empty_image=null;
        target.empty_btn=null;

    }
}
