/*
 * Binds SplashActivity's loading indicator from the layout and its serverErorr string from
 * resources when the binding is constructed. unbind drops the target and nulls the view field but
 * leaves the string.
 */
package co.brivedex.NiroGostaran.features.activity.splash;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import co.brivedex.NiroGostaran.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.loading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.Loading, "field 'loading'", AVLoadingIndicatorView.class);
    Context context = source.getContext();
      target.serverErorr = context.getResources().getString(R.string.serverErorr);

  }

  @Override
    public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
