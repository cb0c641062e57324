/*
 * Looks up the learning category row's title, count and logo views for
 * LearnCategoryAdapter.ContactViewHolder and releases them on unbind. ButterKnife.bind in that
 * holder reaches this constructor.
 */
package co.brivedex.NiroGostaran.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class LearnCategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private LearnCategoryAdapter.ContactViewHolder target;

    public LearnCategoryAdapter$ContactViewHolder_ViewBinding(
            LearnCategoryAdapter.ContactViewHolder target, View source) {
        this.target = target;

        // Each lookup fails, quoting the field name, if the id is missing from the row or the view
        // type differs.
        target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
        target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnt, "field 'txtCnt'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        LearnCategoryAdapter.ContactViewHolder target = this.target;
        // The first unbind nulls the target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.txtCnt = null;
        target.imgLogo = null;
    }
}
