/*
 * Connects ShopCategoryActivity's view fields to the inflated layout by resource id, and sets
 * titlePage from a string resource. unbind() sets every view field back to null and detaches the
 * target, so it can run only once. Some fields take a different id than their name: toolbar_back
 * comes from toolbar_menu and searchBox from fr, and the activity's onClick tests those same ids.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
    private ShopCategoryActivity target;

    public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target, View source) {
        // The target is kept so that unbind() can later clear the same activity's fields.
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given type, and the quoted field text is used in that error.
        target.toolbar_title= Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.txtMoreCarType = Utils.findRequiredViewAsType(source, R.id.txtMoreCarType, "field 'txtMoreCarType'", TextView.class);
        target.txtMoreNewCategory = Utils.findRequiredViewAsType(source, R.id.txtMoreNewCategory, "field 'txtMoreNewCategory'", TextView.class);
        // The back arrow is looked up by the toolbar_menu id, which is why onClick checks
        // R.id.toolbar_menu.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_search= Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        target.rvCategory= Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.rvNewCategory= Utils.findRequiredViewAsType(source, R.id.rvNewCategory, "field 'rvNewCategory'", RecyclerView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        // The search box is the view with id fr, which opens ShopSearchActivity when tapped.
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.fr, "field 'searchBox'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The page title is read once from the shopTitle string resource through the source view's
        // Context.
        target.titlePage = res.getString(R.string.shopTitle);
    }

    @Override
    public void unbind() {
        ShopCategoryActivity target = this.target;
        // A target of null means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are nulled; titlePage is left as it is.
        target.toolbar_title = null;
        target.txtMoreCarType = null;
        target.txtMoreNewCategory = null;
        target.toolbar_back = null;
        target.toolbar_search = null;
        target.rvCategory = null;
        target.rvNewCategory = null;
        target.layout_loading = null;
        target.Refresh = null;
        target.searchBox = null;
        target.viewPager = null;

    }
}
