/*
 * Binds a ProfileActivity's package-visible fields to views in the tree it is given, using
 * ButterKnife's lookup helpers, and then fills the two label strings from resources.
 * ButterKnife.bind(this) in the activity's onCreate resolves to this class after setContentView,
 * so the lookups run against the inflated profile layout. unbind releases the view references
 * exactly once.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Every id here is required, so a missing view, or one of another class, throws during binding
   * rather than surfacing later as a null field.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_edit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbar_edit'", TextView.class);
    // toolbar_back is bound to the toolbar_menu id, which is why the activity's onClick matches
    // R.id.toolbar_menu for going back.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'toolbar_back'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCredit = Utils.findRequiredViewAsType(source, R.id.txtCredit, "field 'txtCredit'", TextView.class);
    target.txtCharge = Utils.findRequiredViewAsType(source, R.id.txtCharge, "field 'txtCharge'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.txtProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'txtProfileName'", TextView.class);
    target.txtProfileFamily = Utils.findRequiredViewAsType(source, R.id.txtProfileFamily, "field 'txtProfileFamily'", TextView.class);
    target.txtProfileBirth = Utils.findRequiredViewAsType(source, R.id.txtProfileBirth, "field 'txtProfileBirth'", TextView.class);
    target.txtProfileSugg = Utils.findRequiredViewAsType(source, R.id.txtProfileSugg, "field 'txtProfileSugg'", TextView.class);
    target.txtProfileMobile = Utils.findRequiredViewAsType(source, R.id.txtProfileMobile, "field 'txtProfileMobile'", TextView.class);
    target.txtProfilePhone = Utils.findRequiredViewAsType(source, R.id.txtProfilePhone, "field 'txtProfilePhone'", TextView.class);
    target.txtProfileEmail = Utils.findRequiredViewAsType(source, R.id.txtProfileEmail, "field 'txtProfileEmail'", TextView.class);
    target.txt_AddressManagment = Utils.findRequiredViewAsType(source, R.id.txt_AddressManagment, "field 'txt_AddressManagment'", TextView.class);
    target.spProfileGender = Utils.findRequiredViewAsType(source, R.id.spProfileGender, "field 'spProfileGender'", AppCompatSpinner.class);
    target.spProfileCity = Utils.findRequiredViewAsType(source, R.id.spProfileCity, "field 'spProfileCity'", AppCompatSpinner.class);
    target.spProfileState = Utils.findRequiredViewAsType(source, R.id.spProfileState, "field 'spProfileState'", AppCompatSpinner.class);
    // layoutName and layoutAddress are the containers that the activity disables recursively in
    // initData.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layoutName, "field 'layoutName'", LinearLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);

    // Reading through source.getContext() needs only the view tree, not the target.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.suggestedCode = res.getString(R.string.suggestedCode);
    // credit is the label that the activity's showProfile puts in front of the fixed amount.
    target.credit = res.getString(R.string.credit);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A null target means unbind has already run, and throwing reports the double call instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity, even if the
    // binding object itself stays reachable.
    this.target = null;

    // suggestedCode and credit are left intact; only the view references are released.
    target.toolbar_title = null;
    target.toolbar_edit = null;
    target.toolbar_back = null;
    target.txtName = null;
    target.txtCredit = null;
    target.txtCharge = null;
    target.imgAvatar = null;
    target.txtProfileName = null;
    target.txtProfileFamily = null;
    target.txtProfileBirth = null;
    target.txtProfileSugg = null;
    target.txtProfileMobile = null;
    target.txtProfilePhone = null;
    target.txtProfileEmail = null;
    target.txt_AddressManagment = null;
    target.spProfileGender = null;
    target.spProfileCity = null;
    target.spProfileState = null;
    target.layoutName = null;
    target.layoutAddress = null;
    target.layout_loading = null;
  }
}
