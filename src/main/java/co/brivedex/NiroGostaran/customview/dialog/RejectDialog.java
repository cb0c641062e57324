/*
 * Dialog that asks for a required reject code and an optional description and reports confirm or
 * cancel to a RejectListener. show builds the window through BaseDialog and then binds the fields
 * and buttons. The caller can read the entered values with the getters when onConfirm fires.
 * Neither button dismisses the dialog here, so closing it is left to the caller.
 */
package co.brivedex.NiroGostaran.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.utils.AppUtils;

public class RejectDialog extends BaseDialog implements View.OnClickListener {

    private final Context context;
    private final RejectListener listener;
    private TextView okButton, cancelButton;
    private EditText codeEdit, descEdit;

    public RejectDialog(Context context, RejectListener listener) {
        super(context, R.layout.layout_dlg_reject);
        this.context = context;
        this.listener = listener;
    }

    private void setClickListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void bindViews() {
        okButton = contentView.findViewById(R.id.dialog_ok);
        cancelButton = contentView.findViewById(R.id.dialog_cancel);
        codeEdit = contentView.findViewById(R.id.edtRjectCode);
        descEdit = contentView.findViewById(R.id.edtDesc);
        RelativeLayout buttonLayout = contentView.findViewById(R.id.ln_btn);
        TextView titleText = contentView.findViewById(R.id.dialog_title);
        TextView messageText = contentView.findViewById(R.id.dialog_Msg);
    }

    @Override
    public void show() {
        super.show();
        // Unlike SimpleDialog, this dialog closes on an outside tap or the back key, and it does
        // so without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Views exist only after super.show() inflates contentView. The getters throw a
        // NullPointerException before the first show.
        bindViews();
        setClickListeners();
    }

    public String getDescription() {
        return descEdit.getText().toString();
    }

    public String getRejectCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:


                // Only emptiness is checked: any non-empty text, spaces included, passes and
                // clears an earlier error.
                if (codeEdit.getText().toString().length() > 0) {
                    codeEdit.setError(null);
                    listener.onConfirm();
                } else {
                    codeEdit.setError(context.getResources().getString(R.string.error_rejectcode));
                    // Shows both an inline field error and a snackbar anchored at the OK button.
                    AppUtils.showSnackbar(context, okButton, context.getResources().getString(R.string.error_field_required));
                }
                break;
            case R.id.dialog_cancel:
                // Cancel only notifies the listener; the dialog stays open unless the listener
                // closes it.
                listener.onCancel();
                break;
        }
    }

    public interface RejectListener {
        void onConfirm();

        void onCancel();
    }
}
