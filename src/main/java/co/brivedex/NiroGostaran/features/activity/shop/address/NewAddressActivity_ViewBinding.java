/*
 * Binds NewAddressActivity's view fields and two string resources from a layout root, and clears
 * the views again. The constructor finds each view by id and casts it to the field's type;
 * findRequiredViewAsType fails when a view is missing or of another type, and names the field in
 * its message. unbind nulls the view fields and may run only once.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import com.google.android.gms.maps.MapView;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.imgMyLocation = Utils.findRequiredViewAsType(source, R.id.img_mylocation, "field 'imgMyLocation'", ImageView.class);
    target.imgMarker = Utils.findRequiredViewAsType(source, R.id.center_marker, "field 'imgMarker'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.spProfileCity = Utils.findRequiredViewAsType(source, R.id.spProfileCity, "field 'spProfileCity'", AppCompatSpinner.class);

    // The two strings come from the resources of the source view's Context, and unbind leaves them
    // in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.addressAdd = res.getString(R.string.addressAdd);
    target.error_field_required = res.getString(R.string.error_field_required);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // A second unbind throws because the first one nulls target. The local copy lets the fields
    // still be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.imgMyLocation = null;
    target.imgMarker = null;
    target.nestedScrollView = null;
    target.edtAddress = null;
    target.edtPhone = null;
    target.layer_next = null;
    target.mMapView = null;
    target.spProfileCity = null;
  }
}
