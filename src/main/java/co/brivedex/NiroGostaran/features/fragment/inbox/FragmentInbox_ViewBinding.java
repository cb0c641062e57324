/*
 * Connects FragmentInbox's view fields to the inflated layout and clears them again afterwards.
 * The constructor looks up each field by resource id in the given root view, using required
 * lookups that fail when an id is missing or has the wrong type. It also reads the toolbar title
 * string from the view's resources. unbind() releases the views once and refuses a second call.
 */
package co.brivedex.NiroGostaran.features.fragment.inbox;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class FragmentInbox_ViewBinding implements Unbinder {
    private FragmentInbox target;

    public FragmentInbox_ViewBinding(FragmentInbox target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loading'", RelativeLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // toolbar_back is found under the id toolbar_menu.
        target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
        target.rvInbox = Utils.findRequiredViewAsType(source, R.id.rvInbox, "field 'rvInbox'", RecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);

        Context context = source.getContext();

        // The string is read through the inflated view's context at bind time.
        target.strInbox = context.getResources().getString(R.string.title_inbox);

    }

    @Override
    public void unbind() {
        FragmentInbox target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the null check above and
        // throws.
        this.target = null;

        // Only view references are nulled; strInbox keeps its string.
        target.loading = null;
        target.toolbar_title = null;
        target.toolbar_back = null;
        target.rvInbox = null;

        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;

    }
}
