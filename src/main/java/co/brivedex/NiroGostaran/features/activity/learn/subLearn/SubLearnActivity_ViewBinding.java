/*
 * Connects SubLearnActivity's package-private fields to its layout. The constructor looks up each
 * required view by id with a checked type, and reads the page title from the source view's
 * resources. unbind nulls every view field exactly once and throws if called again. titlePage is
 * left set.
 */
package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class SubLearnActivity_ViewBinding implements Unbinder {
  private SubLearnActivity target;

  public SubLearnActivity_ViewBinding(SubLearnActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The field is named toolbar_back but bound to R.id.toolbar_menu, matching the id the
    // activity's onClick checks.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.toolbar_search = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The list field is bound to the R.id.rvSubCategory view.
    target.rvSubLearn = Utils.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvSubLearn'", RecyclerView.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    target.txt_sq_next = Utils.findRequiredViewAsType(source, R.id.txt_sq_next, "field 'txt_sq_next'", TextView.class);
    // empty_view is kept as a plain View, so it is looked up without a type cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);

    Resources res = source.getContext().getResources();
    // The title string is read here, and setupViews later puts it in the toolbar.
    target.titlePage = res.getString(R.string.subLearnTitle);
  }

  @Override
  public void unbind() {
    SubLearnActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the binding stops
    // holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.toolbar_search = null;
    target.edtSearch = null;
    target.rvSubLearn = null;
    target.layout_loading = null;
    target.txt_sq_next = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.empty_title2 = null;
    target.empty_image = null;
  }
}
