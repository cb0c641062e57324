/*
 * Copies a product row's header image, title, subtitle and price views into the holder's fields by
 * resource id, and clears them on unbind. Each lookup fails at construction if the view is missing
 * or has another type.
 */
package co.brivedex.NiroGostaran.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class ProductListAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.ContactViewHolder target;

  @UiThread
  public ProductListAdapter$ContactViewHolder_ViewBinding(
      ProductListAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ContactViewHolder target = this.target;
    // unbind can succeed only once. The target is nulled right after this check, so a repeat call
    // throws instead of writing to a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_header = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.txtPrice = null;
  }
}
