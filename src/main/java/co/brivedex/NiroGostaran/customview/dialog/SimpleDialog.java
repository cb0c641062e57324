/*
 * General message dialog with a title, a message, a loading indicator and up to three buttons that
 * forward taps to a SimpleDialogListener. After show, the caller shapes it with the setters and
 * the show and hide methods, for example by setting a message, hiding the loading indicator and
 * revealing the button row. Back and outside taps can't close it, and no button dismisses it, so
 * the caller closes it, for example with dismissSafely.
 */
package co.brivedex.NiroGostaran.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.brivedex.NiroGostaran.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SimpleDialog extends BaseDialog implements View.OnClickListener {

    private final SimpleDialogListener listener;
    private TextView okButton, cancelButton, signOutButton, titleText, messageText;
    private AVLoadingIndicatorView loadingIndicator;
    private RelativeLayout buttonLayout;

    public SimpleDialog(Context context, SimpleDialogListener listener) {
        super(context, R.layout.layout_dlg_simple);
        this.listener = listener;
    }

    private void setClickListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        signOutButton.setOnClickListener(this);
    }

    private void bindViews() {
        okButton = contentView.findViewById(R.id.dialog_ok);
        cancelButton = contentView.findViewById(R.id.dialog_cancel);
        signOutButton = contentView.findViewById(R.id.dialog_sign_out);
        buttonLayout = contentView.findViewById(R.id.ln_btn);
        titleText = contentView.findViewById(R.id.dialog_title);
        messageText = contentView.findViewById(R.id.dialog_Msg);
        loadingIndicator = contentView.findViewById(R.id.dialog_loading);
    }

    /**
     * All setters and show/hide methods use views bound in show(), so calling them earlier throws a
     * NullPointerException.
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }

    @Override
    public void show() {
        super.show();
        // With cancel and outside taps turned off, only the caller's code closes this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Rebinding on each show is needed because BaseDialog inflates a new contentView every
        // time, and fields from an earlier show would point at the old views.
        bindViews();
        setClickListeners();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void hideLoading() {
        loadingIndicator.setVisibility(View.GONE);
    }

    public void showCancelButton(String caption) {
        cancelButton.setVisibility(View.VISIBLE);
        // Caption and visibility change together, so a caller can reuse one dialog with different
        // labels.
        cancelButton.setText(caption);
    }

    public void hideTitle() {
        titleText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                // Each button only notifies the listener; none of them dismisses the dialog.
                listener.onOk();
                break;

            case R.id.dialog_cancel:
                listener.onCancelPressed();
                break;

            case R.id.dialog_sign_out:
                listener.onSignOut();
                break;
        }
    }

    public void showOkButton(String caption) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(caption);
    }

    public void showButtons() {
        // Only the row is made visible; each button's own visibility is set by showOkButton or
        // showCancelButton.
        buttonLayout.setVisibility(View.VISIBLE);
    }

    public void showMessage() {
        messageText.setVisibility(View.VISIBLE);
    }

    public interface SimpleDialogListener {
        void onOk();

        void onCancelPressed();

        void onSignOut();
    }
}
