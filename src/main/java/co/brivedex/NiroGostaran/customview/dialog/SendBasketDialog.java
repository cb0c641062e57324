/*
 * Confirmation dialog for sending the basket, with an optional numeric code and a terms checkbox
 * that must be ticked. show builds the window through BaseDialog, binds the views, wires both
 * buttons and turns the terms text into a clickable link through AppUtils. OK calls the listener
 * and then dismisses, while cancel only dismisses.
 */
package co.brivedex.NiroGostaran.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.utils.AppUtils;

public class SendBasketDialog extends BaseDialog implements View.OnClickListener {

    private final SendBasketListener listener;
    private TextView okButton, cancelButton,termsText;
    private Context context;
    private EditText codeEdit;
    private CheckBox checkBox;

    public SendBasketDialog(Context context, SendBasketListener listener) {
        super(context, R.layout.layout_dlg_send_basket);
        this.listener = listener;
        this.context = context;
    }

    private void setClickListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void bindViews() {
        codeEdit = contentView.findViewById(R.id.edtRjectCode);
        okButton = contentView.findViewById(R.id.dialog_ok);
        cancelButton = contentView.findViewById(R.id.dialog_cancel);
        LinearLayout buttonLayout = contentView.findViewById(R.id.ln_btn);
        checkBox = contentView.findViewById(R.id.dialog_Chb);
        termsText = contentView.findViewById(R.id.dialog_Msg2);
        TextView messageText = contentView.findViewById(R.id.dialog_Msg);
    }

    @Override
    public void show() {
        super.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        bindViews();
        setClickListeners();

        AppUtils.applyClickableLink(context, termsText);

    }

    public int getCodeNumber() {
        // Throws NumberFormatException for empty text, non-digits or values outside the int range
        // such as 3000000000. Check isCodeFilled first, but that check alone does not rule out
        // non-digits.
        return Integer.parseInt(codeEdit.getText().toString());
    }

    public void cancel() {
        // dialog is null before show and after dismissSafely, and this call throws in either case.
        dialog.cancel();
    }

    public Boolean isCodeFilled() {
        return !codeEdit.getText().toString().equals("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                // The code field is not checked here. An unticked box shows a toast and keeps the
                // dialog open.
                if (!checkBox.isChecked()) {
                    Toast.makeText(context, "شرایط و قوانین را نپذیرفتید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onConfirm();
                // Dismissed after the listener runs, so the listener can still read the code
                // field.
                dialog.dismiss();
                break;

            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
        }
    }

    public interface SendBasketListener {
        void onConfirm();
    }
}
