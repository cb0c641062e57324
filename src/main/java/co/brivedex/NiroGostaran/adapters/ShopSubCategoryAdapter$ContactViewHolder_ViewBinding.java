/*
 * Copies a car-type row's title, category and count text views, plus its logo and category images,
 * into the holder's fields by resource id, and clears them on unbind. The holder's title field is
 * filled from the txtTitle id, so field names do not have to match the ids.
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

public class ShopSubCategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ShopSubCategoryAdapter.ContactViewHolder target;

  @UiThread
  public ShopSubCategoryAdapter$ContactViewHolder_ViewBinding(
      ShopSubCategoryAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnt, "field 'txtCnt'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSubCategoryAdapter.ContactViewHolder target = this.target;
    // unbind succeeds only once. The target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtCategory = null;
    target.txtCnt = null;
    target.imgLogo = null;
    target.imgCategory = null;
  }
}
