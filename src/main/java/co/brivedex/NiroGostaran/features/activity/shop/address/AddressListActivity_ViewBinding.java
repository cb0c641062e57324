/*
 * Wires AddressListActivity to its layout with ButterKnife. The constructor looks up each view
 * under source by id and writes it into the activity's field, then loads two drawables and three
 * strings from the same context. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, so a missing view, or for the typed lookup one of another type, fails at
 * bind time rather than later in the activity. unbind may run only once; it drops the target and
 * clears the view fields.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds and unbinds the views and resources of AddressListActivity.
 */

public class AddressListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddressListActivity target;

    /**
     * Must run before the activity uses any of these fields. source is the root view whose subtree
     * holds every id looked up here.
     */
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        this.target = target;

        target.rvOrderAddress = Utils.findRequiredViewAsType(source, R.id.rvOrderAddress, "field 'rvOrderAddress'", RecyclerView.class);
        // Several fields use ids that differ from their names: imgBack is toolbar_menu,
        // txtDetailModel is txtFactorModel, layout_checkpayment is layout_onlinePayment and
        // attach_Payment_Shetab is layout_Payment_Shetab. onClick in the activity switches on
        // these ids, not on the field names.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.toolbar_menu, "field 'imgBack'", ImageView.class);
        target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtToolbar'", TextView.class);
        target.layer_next = Utils.findRequiredViewAsType(source, R.id.layer_next, "field 'layer_next'", RelativeLayout.class);
        target.edtDec = Utils.findRequiredViewAsType(source, R.id.edtDec, "field 'edtDec'", EditText.class);
        target.txtDetailAmper = Utils.findRequiredViewAsType(source, R.id.txtDetailAmper, "field 'txtDetailAmper'", TextView.class);
        target.txtDetailModel = Utils.findRequiredViewAsType(source, R.id.txtFactorModel, "field 'txtDetailModel'", TextView.class);
        target.txtFactorTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorTotalPrice, "field 'txtFactorTotalPrice'", TextView.class);
        target.txtFactorOldPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorOldPrice, "field 'txtFactorOldPrice'", TextView.class);
        target.txtFactorNewPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorNewPrice, "field 'txtFactorNewPrice'", TextView.class);
        target.txtFactorOff = Utils.findRequiredViewAsType(source, R.id.txtFactorOff, "field 'txtFactorOff'", TextView.class);
        target.txtAddNewAddress = Utils.findRequiredViewAsType(source, R.id.txtAddNewAddress, "field 'txtAddNewAddress'", TextView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", RelativeLayout.class);
        target.layout_cashpayment = Utils.findRequiredViewAsType(source, R.id.layout_cashpayment, "field 'layout_cashpayment'", ConstraintLayout.class);
        target.layout_checkpayment = Utils.findRequiredViewAsType(source, R.id.layout_onlinePayment, "field 'layout_checkpayment'", ConstraintLayout.class);
        target.imgSelectCash = Utils.findRequiredViewAsType(source, R.id.imgSelectCash, "field 'imgSelectCash'", ImageView.class);
        target.imgSelectCheck = Utils.findRequiredViewAsType(source, R.id.imgSelectCheck, "field 'imgSelectCheck'", ImageView.class);
        target.layout_factor = Utils.findRequiredViewAsType(source, R.id.layout_factor, "field 'layout_factor'", ConstraintLayout.class);
        target.fb_factor = Utils.findRequiredViewAsType(source, R.id.fb_factor, "field 'fb_factor'", FloatingActionButton.class);
        target.rvShetabGateWays = Utils.findRequiredViewAsType(source, R.id.rvShetabGateWays, "field 'rvShetabGateWays'", RecyclerView.class);
        target.attach_Payment_Shetab = Utils.findRequiredViewAsType(source, R.id.layout_Payment_Shetab, "field 'attach_Payment_Shetab'", ConstraintLayout.class);
        // empty_view is bound as a plain View, so this lookup only checks that it exists, not its
        // type.
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_title2 = Utils.findRequiredViewAsType(source, R.id.empty_view_title2, "field 'empty_title2'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_view_btn, "field 'empty_btn'", Button.class);

        // Drawables and strings are read once, from the context of source, and stay fixed on the
        // activity afterwards.
        Context context = source.getContext();
        Resources res = context.getResources();

        // onClick swaps between these two icons to mark which of the cash and online rows is
        // chosen.
        target.drawableSelect = ContextCompat.getDrawable(context, R.drawable.ic_checks);
        target.drawableUnSelect = ContextCompat.getDrawable(context, R.drawable.ic_closes);
        // These three texts are the activity's snackbar messages for no payment method, no
        // selected address and no selected gateway.
        target.strSelectWayPayment = res.getString(R.string.selectWayPayment);
        target.strAddAddressFirst = res.getString(R.string.addAddressFirst);
        target.strSelectBank = res.getString(R.string.selectBank);

    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so the binding drops its reference even though
        // the local copy is still used below.
        this.target = null;

        // Only the view fields are reset. The drawables and strings loaded in the constructor stay
        // on the activity.
        target.rvOrderAddress = null;
        target.imgBack = null;
        target.txtToolbar = null;
        target.layer_next = null;
        target.edtDec = null;
        target.txtDetailAmper = null;
        target.txtDetailModel = null;
        target.txtFactorTotalPrice = null;
        target.txtFactorOldPrice = null;
        target.txtFactorNewPrice = null;
        target.txtFactorOff = null;
        target.txtAddNewAddress = null;
        target.layout_loading = null;
        target.layout_cashpayment = null;
        target.layout_checkpayment = null;
        target.imgSelectCash = null;
        target.imgSelectCheck = null;
        target.layout_factor = null;
        target.fb_factor = null;
        target.rvShetabGateWays = null;
        target.attach_Payment_Shetab = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_title2 = null;
        target.empty_image = null;
        target.empty_btn = null;

    }
}
