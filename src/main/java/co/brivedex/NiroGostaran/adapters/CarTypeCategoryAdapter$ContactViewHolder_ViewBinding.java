/*
 * Looks up the car type row's cover image and title views for
 * CarTypeCategoryAdapter.ContactViewHolder and releases them on unbind. ButterKnife.bind in that
 * holder reaches this constructor.
 */
package co.brivedex.NiroGostaran.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class CarTypeCategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private CarTypeCategoryAdapter.ContactViewHolder target;

    public CarTypeCategoryAdapter$ContactViewHolder_ViewBinding(
            CarTypeCategoryAdapter.ContactViewHolder target, View source) {
        this.target = target;

        // Both lookups fail, quoting the field name, if the view is missing or has another type.
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
        target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CarTypeCategoryAdapter.ContactViewHolder target = this.target;
        // A null target marks the bindings as already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_header = null;
        target.txtSubTitle = null;
    }
}
