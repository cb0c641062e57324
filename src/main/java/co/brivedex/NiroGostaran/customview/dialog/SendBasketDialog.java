package co.brivedex.NiroGostaran.customview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.web.WebActivity;
import co.brivedex.NiroGostaran.utils.Navigator;

/**
 * Confirmation before sending the basket. Confirming requires the terms checkbox and then
 * dismisses the dialog.
 */
public class SendBasketDialog extends BaseDialog implements View.OnClickListener {

    private final SendBasketListener listener;
    private TextView okButton, cancelButton,messageText;
    private Context context2;
    private EditText codeEdit;
    private CheckBox checkBox;

    public SendBasketDialog(Context context2, SendBasketListener listener) {
        super(context2, R.layout.layout_dlg_send_basket);
        this.listener = listener;
        this.context2 = context2;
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
        messageText = contentView.findViewById(R.id.dialog_Msg2);
        TextView messageText1 = contentView.findViewById(R.id.dialog_Msg);
    }

    @Override
    public void show2() {
        super.show2();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        bindViews();
        setClickListeners();

        String thisLink = context2.getResources().getString(R.string.this_link);
        String text = context2.getResources().getString(R.string.rollsCheck, thisLink);
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.openActivityWithTitleAndUrl(context2, WebActivity.class, false,
                        context2.getResources().getString(R.string.rolls),
                        context2.getResources().getString(R.string.rollsUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // The link range is fixed at the first 14 characters, so the rollsCheck text must put the
        // link there.
        ss.setSpan(clickableSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setText(ss);
        // The span's onClick only receives taps with LinkMovementMethod set. The transparent
        // highlight hides the tap flash.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Throws NumberFormatException on empty or non-numeric text. isCodeFilled covers only the
     * empty case.
     */
    public int getCodeNumber() {
        return Integer.parseInt(codeEdit.getText().toString());
    }

    public void cancel() {
        dialog.cancel();
    }

    public Boolean isCodeFilled() {
        // Only the exact empty string counts as unfilled, so whitespace passes.
        return !codeEdit.getText().toString().equals("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                // Without the checkbox ticked, confirm is blocked and the dialog stays open.
                if (!checkBox.isChecked()) {
                    Toast.makeText(context2, "شرایط و قوانین را نپذیرفتید.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener runs before dismiss, while the code field can still be read.
                listener.onConfirm();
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
