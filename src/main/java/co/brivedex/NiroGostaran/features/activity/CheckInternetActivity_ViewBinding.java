/*
 * ButterKnife binding code for CheckInternetActivity. It finds the retry button in the given
 * source view and forwards debounced clicks to btnRetry. unbind detaches the listener and drops
 * both references.
 */
package co.brivedex.NiroGostaran.features.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class CheckInternetActivity_ViewBinding implements Unbinder {
  private CheckInternetActivity target;

  private View btnRetryView;

  public CheckInternetActivity_ViewBinding(final CheckInternetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btnRetry is absent from the source view; the string only names the target in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'btnRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRetry();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
