package co.brivedex.NiroGostaran.features.activity.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

/**
 * Binds two views and three strings into MainActivity. unbind clears only the view fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.root_frame = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'root_frame'", FrameLayout.class);
        target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_menu'", ImageView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.double_backpress = res.getString(R.string.double_backpres);
        target.app_name = res.getString(R.string.app_name);
        target.guarantee = res.getString(R.string.guarantee);

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws. target is cleared before the views, so any later call fails at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.root_frame = null;
        target.toolbar_menu = null;


    }
}
