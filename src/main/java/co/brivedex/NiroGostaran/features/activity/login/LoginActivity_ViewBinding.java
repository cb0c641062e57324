/*
 * Connects LoginActivity's package-private fields to its inflated layout, in the ButterKnife
 * Unbinder style. It also resolves the colours and the rules error text those fields need.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception when the id is missing or the view has
        // another type, so the layout must contain all four views.
        target.viewgroup = Utils.findRequiredViewAsType(source, R.id.viewgroup, "field 'viewgroup'", ScrollView.class);
        target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
        target.cbRolls = Utils.findRequiredViewAsType(source, R.id.cbRolls, "field 'cbRolls'", CheckBox.class);
        target.txt_login = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txt_login'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // The button's "primary" colour comes from R.color.black.
        target.colorPrimary = ContextCompat.getColor(context, R.color.black);
        target.colorDisableBtn = ContextCompat.getColor(context, R.color.txtColorDisable);

        target.checkRollsError = res.getString(R.string.checkRollsError);

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind a second time throws. Only the view fields are set to null; the colours
        // and the string stay on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewgroup = null;
        target.edt_username = null;
        target.cbRolls = null;
        target.txt_login = null;

    }
}
