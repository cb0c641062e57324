/*
 * Binds FragmentQrCode's view fields to the views in its layout when ButterKnife.bind is called
 * with the fragment, and reads two colors and a string into its resource fields. unbind clears the
 * view fields so the fragment no longer holds the view tree, and a second unbind fails.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import me.relex.circleindicator.CircleIndicator;

public class FragmentQrCode_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect a second call.
   */
  private FragmentQrCode target;

  public FragmentQrCode_ViewBinding(FragmentQrCode target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout change fails at bind time instead of leaving a null field.
    target.lnService = Utils.findRequiredViewAsType(source, R.id.lnService, "field 'lnService'", LinearLayout.class);
    target.lnAbout = Utils.findRequiredViewAsType(source, R.id.lnAbout, "field 'lnAbout'", LinearLayout.class);
    target.lnLearn = Utils.findRequiredViewAsType(source, R.id.lnLearn, "field 'lnLearn'", LinearLayout.class);
    target.gurantyDetailLayout = Utils.findRequiredViewAsType(source, R.id.gurantyDetailLayout, "field 'gurantyDetailLayout'", ConstraintLayout.class);
    target.gurantyActiveLayout = Utils.findRequiredViewAsType(source, R.id.gurantyActiveLayout, "field 'gurantyActiveLayout'", ConstraintLayout.class);
    target.gurantyRejectLayout = Utils.findRequiredViewAsType(source, R.id.gurantyRejectLayout, "field 'gurantyRejectLayout'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);


    Context context = source.getContext();
    Resources res = context.getResources();
    // colorPrimary reads R.color.black and strGurranty reads app_name; the field names do not pick
    // the resources.
    target.colorPrimary = ContextCompat.getColor(context, R.color.black);
    target.colorDisableBtn = ContextCompat.getColor(context, R.color.txtColorDisable);
    target.strGurranty= res.getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    FragmentQrCode target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colors and the string are plain values and stay set.
    target.lnService = null;
    target.lnAbout = null;
    target.lnLearn = null;
    target.gurantyDetailLayout = null;
    target.gurantyActiveLayout = null;
    target.gurantyRejectLayout = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
