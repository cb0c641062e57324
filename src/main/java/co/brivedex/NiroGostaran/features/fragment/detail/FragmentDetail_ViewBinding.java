/*
 * Binds FragmentDetail's views, two colors and three strings from a root view and clears the view
 * fields again on unbind. The constructor fills each field from the layout and from the source
 * view's context. Most views are required, while the three spinners are optional and may stay
 * null.
 */
package co.brivedex.NiroGostaran.features.fragment.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class FragmentDetail_ViewBinding implements Unbinder {
  private FragmentDetail target;

  /**
   * Each view found with findRequiredViewAsType must exist in the layout with the stated type, or
   * binding throws with a message that names the field.
   */
  public FragmentDetail_ViewBinding(FragmentDetail target, View source) {
    // The target is kept only so that unbind can clear the same fragment's fields.
    this.target = target;

    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", TextView.class);
    target.txtDateReg = Utils.findRequiredViewAsType(source, R.id.txtDateReg, "field 'txtDateReg'", TextView.class);
    target.txtDateRegEnd = Utils.findRequiredViewAsType(source, R.id.txtDateRegEnd, "field 'txtDateRegEnd'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtRemainDays = Utils.findRequiredViewAsType(source, R.id.txtRemainDays, "field 'txtRemainDays'", TextView.class);
    target.scanQrLayout = Utils.findRequiredViewAsType(source, R.id.scanQrLayout, "field 'scanQrLayout'", ConstraintLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.edtRjectCode = Utils.findRequiredViewAsType(source, R.id.edtRjectCode, "field 'edtRjectCode'", EditText.class);
    target.layoutRjectCode = Utils.findRequiredViewAsType(source, R.id.layoutRjectCode, "field 'layoutRjectCode'", LinearLayout.class);
    target.txtStateWarranty = Utils.findRequiredViewAsType(source, R.id.txtStateWarranty, "field 'txtStateWarranty'", TextView.class);
    target.txtDateRegWarranty = Utils.findRequiredViewAsType(source, R.id.txtDateRegWarranty, "field 'txtDateRegWarranty'", TextView.class);
    target.layoutWarranty = Utils.findRequiredViewAsType(source, R.id.layoutWarranty, "field 'layoutWarranty'", CardView.class);
    target.layoutEnterData = Utils.findRequiredViewAsType(source, R.id.layoutEnterData, "field 'layoutEnterData'", CardView.class);
    target.layoutGurantyDone = Utils.findRequiredViewAsType(source, R.id.layoutGurantyDone, "field 'layoutGurantyDone'", CardView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", CardView.class);
    target.layerPelak = Utils.findRequiredViewAsType(source, R.id.layerPelak, "field 'layerPelak'", LinearLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtDescFani = Utils.findRequiredViewAsType(source, R.id.txtDescFani, "field 'txtDescFani'", TextView.class);
    target.txtFaalSazi = Utils.findRequiredViewAsType(source, R.id.txtFaalSazi, "field 'txtFaalSazi'", TextView.class);
    target.txtReject = Utils.findRequiredViewAsType(source, R.id.txtReject, "field 'txtReject'", TextView.class);
    target.txtReport = Utils.findRequiredViewAsType(source, R.id.txtReport, "field 'txtReport'", TextView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgClear, "field 'imgClear'", ImageView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.layoutEnterMobile = Utils.findRequiredViewAsType(source, R.id.layoutEnterMobile, "field 'layoutEnterMobile'", FrameLayout.class);
    target.txtTitleMobile = Utils.findRequiredViewAsType(source, R.id.txtTitleMobile, "field 'txtTitleMobile'", TextView.class);
    target.edtPelakIran = Utils.findRequiredViewAsType(source, R.id.edtPelakIran, "field 'edtPelakIran'", EditText.class);
    target.edtPelakThreeDigit = Utils.findRequiredViewAsType(source, R.id.edtPelakThreeDigit, "field 'edtPelakThreeDigit'", EditText.class);
    target.edtPelakPhrace = Utils.findRequiredViewAsType(source, R.id.edtPelakPhrace, "field 'edtPelakPhrace'", EditText.class);
    target.edtPelakTwoDigit = Utils.findRequiredViewAsType(source, R.id.edtPelakTwoDigit, "field 'edtPelakTwoDigit'", EditText.class);
    target.edtActiveCode = Utils.findRequiredViewAsType(source, R.id.edtActiveCode, "field 'edtActiveCode'", EditText.class);
    target.edtMeli = Utils.findRequiredViewAsType(source, R.id.edtMeli, "field 'edtMeli'", EditText.class);
    // Here the field name and the id differ: txtBirth is the view with id txtProfileBirth.
    target.txtBirth = Utils.findRequiredViewAsType(source, R.id.txtProfileBirth, "field 'txtBirth'", TextView.class);
    // layoutActiveCode is bound to the id layerActiveCode.
    target.layoutActiveCode = Utils.findRequiredViewAsType(source, R.id.layerActiveCode, "field 'layoutActiveCode'", LinearLayout.class);
    // The three spinners are optional: when the layout lacks the id, the field is set to null
    // instead of failing, so code that uses them has to allow for null. spCarAge comes from the id
    // spSelecTime.
    target.spCarAge = Utils.findOptionalViewAsType(source, R.id.spSelecTime, "field 'spCarAge'", AppCompatSpinner.class);
    target.spCarType = Utils.findOptionalViewAsType(source, R.id.spCarType, "field 'spCarType'", AppCompatSpinner.class);
    target.spPelakType = Utils.findOptionalViewAsType(source, R.id.spPelakType, "field 'spPelakType'", AppCompatSpinner.class);
    // Colors and strings are read once, from the resources of the source view's context at bind
    // time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // colorPrimary holds the white color resource, not a theme color.
    target.colorPrimary = ContextCompat.getColor(context, R.color.white);
    target.colorDisableBtn = ContextCompat.getColor(context, R.color.title3);
    // The three strings are the reject hint and the required-field error strings named for
    // actvCode and Meli.
    target.strHintReject = res.getString(R.string.hintReject);
    target.strActiveCode = res.getString(R.string.error_actvCode_field_required);
    target.strMeli = res.getString(R.string.error_Meli_field_required);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been set to null.
    FragmentDetail target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; colorPrimary, colorDisableBtn and the three strings keep their
    // values after unbind.
    target.layout_loading = null;
    target.txtSearch = null;
    target.txtDateReg = null;
    target.txtDateRegEnd = null;
    target.txtState = null;
    target.txtRemainDays = null;
    target.scanQrLayout = null;
    target.edt_search = null;
    target.imgSearch = null;
    target.edtRjectCode = null;
    target.layoutRjectCode = null;
    target.txtStateWarranty = null;
    target.txtDateRegWarranty = null;
    target.layoutWarranty = null;
    target.layoutEnterData = null;
    target.layoutGurantyDone = null;
    target.mainLayout = null;
    target.layerPelak = null;
    target.txtDesc = null;
    target.txtDescFani = null;
    target.txtFaalSazi = null;
    target.txtReject = null;
    target.txtReport = null;
    target.imgClear = null;
    target.edtMobile = null;
    target.layoutEnterMobile = null;
    target.txtTitleMobile = null;
    target.edtPelakIran = null;
    target.edtPelakThreeDigit = null;
    target.edtPelakPhrace = null;
    target.edtPelakTwoDigit = null;
    target.edtActiveCode = null;
    target.edtMeli = null;
    target.txtBirth = null;
    target.layoutActiveCode = null;
    // Setting the optional spinners to null does no harm when they were never found.
    target.spCarAge = null;
    target.spCarType = null;
    target.spPelakType = null;
  }
}
