/*
 * Connects DetailLearnActivity's package-private fields to its layout. The constructor looks up
 * each required view by id, assigns it with a checked type, and reads three label strings from the
 * source view's resources. unbind nulls every view field and can run only once per binding. The
 * string fields are left set.
 */
package co.brivedex.NiroGostaran.features.activity.learn.detailLearn;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class DetailLearnActivity_ViewBinding implements Unbinder {
  private DetailLearnActivity target;

  public DetailLearnActivity_ViewBinding(DetailLearnActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The field is named toolbar_back but bound to R.id.toolbar_menu, which is the id the
    // activity's onClick switches on.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.txt_sq_next = Utils.findRequiredViewAsType(source, R.id.txt_sq_next, "field 'txt_sq_next'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txt_sq_select = Utils.findRequiredViewAsType(source, R.id.txt_sq_select, "field 'txt_sq_select'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

    // The labels are read from the context of the source view and are later put in front of the
    // category name and publish date.
    Resources res = source.getContext().getResources();
    target.titlePage = res.getString(R.string.detailLearnTitle);
    target.strCategory = res.getString(R.string.category);
    target.strDatePublish = res.getString(R.string.datePublish);
  }

  @Override
  public void unbind() {
    DetailLearnActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.txt_sq_next = null;
    target.webview = null;
    target.txtDate = null;
    target.txtCategory = null;
    target.txt_sq_select = null;
    target.viewpager = null;
  }
}
