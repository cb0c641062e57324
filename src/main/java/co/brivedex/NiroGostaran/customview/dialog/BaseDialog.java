/*
 * Builds and shows a dimmed, centered Dialog whose content is inflated from layoutRes and sized
 * from the shorter side of the screen. show reads the screen size, creates the Dialog if none is
 * kept, inflates fresh content and applies the layout and window settings. It then shows the
 * dialog unless the Activity is finishing, and dismissSafely ends that cycle. Subclasses use the
 * dialog and contentView fields directly.
 */
package co.brivedex.NiroGostaran.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import co.brivedex.NiroGostaran.R;

/**
 * Centered dialog that inflates layoutRes on every show(). Subclasses bind their views after
 * super.show() because contentView exists only from then.
 */
public class BaseDialog {
    /**
     * Null before the first show and after dismissSafely; a subclass call on it during that time
     * throws a NullPointerException.
     */
    public Dialog dialog = null;
    View contentView;
    private Context context;
    private int layoutRes = 0;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Set to false by the only constructor, so show always takes the width-limited branch.
     */
    private final boolean fullScreen;

    public BaseDialog(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.fullScreen = false;
    }


    private void readScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    /**
     * dialog is nulled even if dismiss throws, so the next show() builds a fresh Dialog.
     */
    public void dismissSafely() {
        try {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (Exception ignored) {

        } finally {
            dialog = null;
        }

    }

    public void show() {
        readScreenSize();
        // The Dialog is reused across show() calls until dismissSafely clears it. The content is
        // inflated anew each time.
        if (dialog == null)
            dialog = new Dialog(context, R.style.CustomDialogAnim);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(layoutRes, null);

        // Uses the shorter side so the width fits in both orientations. On a 1080x1920 pixel
        // screen, size is 1080, and with a margin_big_lr of 48px the dialog is 1032px wide.
        int size = screenWidth > screenHeight ? screenHeight : screenWidth;
        int width = size - (int) context.getResources().getDimension(R.dimen.margin_big_lr);
        FrameLayout.LayoutParams params;

        if (fullScreen)
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        else
            params = new FrameLayout.LayoutParams(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        params.topMargin = (int) context.getResources().getDimension(R.dimen.margin_big_lr);
        params.bottomMargin = (int) context.getResources().getDimension(R.dimen.margin_big_lr);


        dialog.setContentView(contentView, params);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // dimAmount takes effect only with FLAG_DIM_BEHIND, which is added next; 0.7 darkens the
        // screen behind the dialog strongly.
        layoutParams.dimAmount = 0.7f;
        Window window = dialog.getWindow();
        if (window != null)
            try {
                window.setAttributes(layoutParams);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } catch (Exception ignored) {

            }
        // The context must be an Activity, because any other Context fails this cast with a
        // ClassCastException. A finishing Activity is not shown the dialog, though its content is
        // still set.
        if (!((Activity) context).isFinishing())
            //show dialog
            dialog.show();
    }
}
