/*
 * Binds SliderBundlLearnFragment's image, description and Loading fields to the views with ids
 * slider_image, description and Loading, and clears them when the view is destroyed.
 */
package co.brivedex.NiroGostaran.features.fragment.slider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SliderBundlLearnFragment_ViewBinding implements Unbinder {
  private SliderBundlLearnFragment target;

  public SliderBundlLearnFragment_ViewBinding(SliderBundlLearnFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_slider_learn lacks the id or the view has
    // another type.
    target.imgSlider = Utils.findRequiredViewAsType(source, R.id.slider_image, "field 'imgSlider'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SliderBundlLearnFragment target = this.target;
    // Because target is set to null first, any repeat call ends here with IllegalStateException
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlider = null;
    target.txtDescription = null;
    target.Loading = null;
  }
}
