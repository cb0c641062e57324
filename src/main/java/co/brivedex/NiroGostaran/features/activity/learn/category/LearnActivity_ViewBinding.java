/*
 * Binds LearnActivity's views by id into its fields and loads its page title, and unbind later
 * drops those view references. Each lookup throws if the view is missing or is of another type.
 * setupViews reads these fields and titlePage, so binding must happen before initViews.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class LearnActivity_ViewBinding implements Unbinder {
    private LearnActivity target;

    public LearnActivity_ViewBinding(LearnActivity target, View source) {
        this.target = target;
        target.toolbar_title = Utils.findRequiredViewAsType(source,
            R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The back arrow field is bound to the toolbar_menu id, which is the id that onClick
        // checks to go back.
        target.toolbar_back = Utils.findRequiredViewAsType(source,
            R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.toolbar_search = Utils.findRequiredViewAsType(source,
            R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source,
            R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.rvLearn = Utils.findRequiredViewAsType(source,
            R.id.rvCategory, "field 'rvLearn'", RecyclerView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source,
            R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
            R.id.viewpager, "field 'viewPager'", ViewPager.class);

        Context context = source.getContext();
        // titlePage is a string rather than a view, so unbind leaves it set.
        target.titlePage = context.getResources().getString(R.string.learnTitle);
    }

    @Override
    public void unbind() {
        LearnActivity target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_back = null;
        target.toolbar_search = null;
        target.edtSearch = null;
        target.rvLearn = null;
        target.layout_loading = null;
        target.viewPager = null;
    }
}
