/*
 * Copies a post row's title, count, description and logo views into the holder's fields by
 * resource id. It also reads the datePublish string resource, through the row's context, into
 * strDatePublish. unbind clears the four view fields but leaves the string, which holds no view.
 */
package co.brivedex.NiroGostaran.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class SubLearnCategoryAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private SubLearnCategoryAdapter.ContactViewHolder target;

  @UiThread
  public SubLearnCategoryAdapter$ContactViewHolder_ViewBinding(
      SubLearnCategoryAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnt, "field 'txtCnt'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the row view's context resources each time a holder is bound.
    target.strDatePublish = res.getString(R.string.datePublish);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLearnCategoryAdapter.ContactViewHolder target = this.target;
    // Single use: the target is nulled right after this check, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtCnt = null;
    target.txtDesc = null;
    target.imgLogo = null;
  }
}
