/*
 * Copies the three views of a payment gateway row into the holder's fields by resource id, and
 * later clears them. The constructor looks each view up under the given root and fails if a view
 * is missing or has another type. unbind can succeed only once.
 */
package co.brivedex.NiroGostaran.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class PaymentGateWayAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private PaymentGateWayAdapter.ContactViewHolder target;

  @UiThread
  public PaymentGateWayAdapter$ContactViewHolder_ViewBinding(
      PaymentGateWayAdapter.ContactViewHolder target, View source) {
    this.target = target;

    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.layout_logo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layout_logo'", RelativeLayout.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentGateWayAdapter.ContactViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.layout_logo = null;
    target.radioButton = null;
  }
}
