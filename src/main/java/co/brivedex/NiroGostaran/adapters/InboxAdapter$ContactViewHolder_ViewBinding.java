/*
 * Fills the inbox row's four text views for InboxAdapter.ContactViewHolder and releases them on
 * unbind. ButterKnife.bind in that holder reaches this constructor.
 */
package co.brivedex.NiroGostaran.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class InboxAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private InboxAdapter.ContactViewHolder target;

    public InboxAdapter$ContactViewHolder_ViewBinding(InboxAdapter.ContactViewHolder target,
            View source) {
        this.target = target;

        // Each lookup fails, quoting the field name, if the id is missing from the row or the view
        // is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
        target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InboxAdapter.ContactViewHolder target = this.target;
        // unbind works once; a repeat call finds the target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four view references are dropped so the holder stops holding on to the row's views.
        target.title = null;
        target.txt_desc = null;
        target.txtDetail = null;
        target.txtTime = null;
    }
}
