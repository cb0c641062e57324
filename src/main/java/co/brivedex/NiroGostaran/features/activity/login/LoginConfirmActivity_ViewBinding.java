/*
 * Connects LoginConfirmActivity's fields to the inflated layout, in the ButterKnife Unbinder
 * style, and resolves the colours and label strings. Both confirm layouts are supported, because
 * the signup-only fields are looked up as optional.
 */
package co.brivedex.NiroGostaran.features.activity.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

public class LoginConfirmActivity_ViewBinding implements Unbinder {
    private LoginConfirmActivity target;

    public LoginConfirmActivity_ViewBinding(LoginConfirmActivity target, View source) {
        this.target = target;

        target.txt_editNumber = Utils.findRequiredViewAsType(source, R.id.txt_editNumber, "field 'txt_editNumber'", TextView.class);
        // Field names differ from view ids here: sms_cnt is bound to txt_reSend, and username to
        // txtUsername.
        target.sms_cnt = Utils.findRequiredViewAsType(source, R.id.txt_reSend, "field 'sms_cnt'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'username'", TextView.class);
        target.edt_confirm = Utils.findRequiredViewAsType(source, R.id.edt_confirm, "field 'edt_confirm'", EditText.class);
        // These two views exist only in the signup layout; with the code-only layout, the fields
        // stay null. They are read only when whichPage is not 0, which is also when the signup
        // layout is used.
        target.edt_SuggesCode = Utils.findOptionalViewAsType(source, R.id.edt_code, "field 'edt_SuggesCode'", EditText.class);
        target.edt_Family = Utils.findOptionalViewAsType(source, R.id.edt_Family, "field 'edt_Family'", EditText.class);
        target.txt_Confirm = Utils.findRequiredViewAsType(source, R.id.txt_Confirm, "field 'txt_Confirm'", TextView.class);


        Context context = source.getContext();
        Resources res = context.getResources();

        target.colorNumberConfirm = ContextCompat.getColor(context, R.color.txtNumberConfirm);
        target.colorPrimary = ContextCompat.getColor(context, R.color.black);
        target.colorDisableBtn = ContextCompat.getColor(context, R.color.txtColorDisable);
        // showMobileInfo appends spacing to these two strings when it builds the coloured label.
        target.confirmMobile = res.getString(R.string.confirmMobile);
        target.confirmSend = res.getString(R.string.confirmSend);
        target.wait = res.getString(R.string.please_wait);

    }

    @Override
    public void unbind() {
        LoginConfirmActivity target = this.target;
        // Calling unbind a second time throws. Only the view fields are set to null, and the
        // resolved colours and strings stay on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_editNumber = null;
        target.sms_cnt = null;
        target.username = null;
        target.edt_confirm = null;
        target.edt_SuggesCode = null;
        target.edt_Family = null;
        target.txt_Confirm = null;

    }
}
