/*
 * Binds SliderBundlFragment's three view fields to the views with ids slider_image, description
 * and Loading in an inflated layout, and nulls them on unbind.
 */
package co.brivedex.NiroGostaran.features.fragment.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SliderBundlFragment_ViewBinding implements Unbinder {
  private SliderBundlFragment target;

  public SliderBundlFragment_ViewBinding(SliderBundlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must hold all three views.
    target.imgSlider = Utils.findRequiredViewAsType(source, R.id.slider_image, "field 'imgSlider'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SliderBundlFragment target = this.target;
    // target is cleared before the fields, so any later unbind call hits this check and fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlider = null;
    target.txtDescription = null;
    target.Loading = null;
  }
}
