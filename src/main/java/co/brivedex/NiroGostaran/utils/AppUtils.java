/*
 * Static helpers shared by screens: snackbars, closing and exiting activities, the keyboard, a
 * clickable rules link, number formatting, animated show and hide, opening URLs and SMS, text
 * checks, a network check, fragment replacement, recursive enabling, spinner selection, plain-text
 * request bodies and the sign-out dialog. The helpers keep no state, and none depends on another
 * having run first. A few build on each other: handleError calls hideKeyboard,
 * replaceFragmentWithArgs calls replaceFragment, and the dialog callback clears the session before
 * navigating to login.
 */
package co.brivedex.NiroGostaran.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.customview.dialog.SimpleDialog;
import co.brivedex.NiroGostaran.features.activity.login.LoginActivity;
import co.brivedex.NiroGostaran.features.activity.web.WebActivity;
import d.app.session.SessionManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppUtils {

    /**
     * Snackbar.make needs view to be attached under a suitable parent, or it throws.
     */
    public static void showSnackbar(Context context, View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Finishes the activity; the screen below slides back in.
     */
    public static void closeWithSlide(Context context) {
        // Non-Activity contexts are ignored. The transition is set after finish() so it applies to
        // this close: slide_in_left for the screen returning, fade_out for the one leaving.
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.slide_in_left, android.R.anim.fade_out);
        }
    }

    /**
     * Finishes this activity and those below it in the task with the same affinity.
     */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /**
     * With no focused view there is no window token to pass, so nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Like SendBasketDialog: the first 14 characters of rollsCheck open the rules page.
     */
    public static void applyClickableLink(final Context context, TextView textView) {
        // rollsCheck is a format string that takes the this_link text as its argument.
        String text = context.getResources().getString(R.string.rollsCheck, context.getResources().getString(R.string.this_link));
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.openActivityWithTitleAndUrl(context, WebActivity.class, false,
                        context.getResources().getString(R.string.rolls),
                        context.getResources().getString(R.string.rollsUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Called after the default drawing, which sets the link colour, so the underline
                // is added on top of it.
                ds.setUnderlineText(true);
            }
        };
        // The link range is fixed at the first 14 characters, so the rollsCheck text must put the
        // link there.
        ss.setSpan(clickableSpan, 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // The span's onClick only receives taps with LinkMovementMethod set. The transparent
        // highlight hides the tap flash.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Double.parseDouble throws for null or non-numeric text. "#,###" drops decimals and groups by
     * three, so "1234567.6" becomes "1,234,568". The separator follows the default locale.
     */
    public static String formatNumber(String number) {
        return new DecimalFormat("#,###").format(Double.parseDouble(number));
    }

    public static void expandView(View view) {
        // beginDelayedTransition must come before the visibility change so the root animates it.
        TransitionManager.beginDelayedTransition((ViewGroup) view.getRootView());
        view.setVisibility(View.VISIBLE);
    }

    public static void collapseView(View view) {
        // Same order as expandView: start the transition, then hide with GONE so the space
        // collapses.
        TransitionManager.beginDelayedTransition((ViewGroup) view.getRootView());
        view.setVisibility(View.GONE);
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when no app handles the URL.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The message is already shown; the screen stays open with the keyboard out of the way.
     */
    public static void handleError(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Null and "" are empty. Whitespace-only text counts as text, unlike isBlankSpaced, which
     * trims first.
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean hasText(String text) {
        return !isEmpty(text);
    }

    public static boolean isBlankSpaced(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * false for a finishing or destroyed Activity, so no image load starts on a dead screen.
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity)
            return !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
        // Non-Activity contexts count as alive whenever they are non-null.
        return context != null;
    }

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        // The back-stack entry is named with the same tag, so Back restores the previous fragment.
        if (addToBackStack) transaction.addToBackStack(tag);
        // commit() runs asynchronously and throws if called after the activity has saved its
        // state.
        transaction.commit();
    }

    /**
     * FragmentDetail reads the mode from "id" and the warranty key from "key".
     */
    public static void replaceFragmentWithArgs(FragmentActivity activity, int containerId, Fragment fragment, String tag, boolean addToBackStack, int id, String key) {
        // Replaces any arguments the fragment already had.
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("key", key);
        fragment.setArguments(args);
        replaceFragment(activity, containerId, fragment, tag, addToBackStack);
    }

    public static void sendSms(Activity activity, String number, String message) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app with the body filled in. The user
        // still sends it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        intent.putExtra("sms_body", message);
        activity.startActivity(intent);
    }

    /**
     * Depth-first, parent before children, over the whole subtree.
     */
    public static void setEnabledRecursive(boolean enabled, View view) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                setEnabledRecursive(enabled, ((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Selects the first item whose toString() equals label; nothing changes when none does.
     */
    public static void selectSpinnerItem(Spinner spinner, String label) {
        // A spinner without an adapter is left unchanged.
        if (spinner.getAdapter() == null) return;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(label)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    public static RequestBody createRequestBody(String value) {
        // RequestBody.create with a string sends the value as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Asks first; on sign-out the session is cleared and the login screen replaces this one.
     */
    public static void showSignOutDialog(final Activity activity) {
        // A one-element array lets the anonymous listener reach the dialog, which is created only
        // after the listener object exists.
        final SimpleDialog[] signOutDialog = new SimpleDialog[1];
        signOutDialog[0] = new SimpleDialog(activity, new SimpleDialog.SimpleDialogListener() {
            @Override
            public void onOk() {
                signOutDialog[0].dismissSafely();
            }

            @Override
            public void onCancelPressed() {
                signOutDialog[0].dismissSafely();
            }

            @Override
            public void onSignOut() {
                signOutDialog[0].dismissSafely();
                // The session is cleared before LoginActivity opens, so the login screen starts
                // with no stored session.
                new SessionManager(activity).clearSession();
                Navigator.openActivity(activity, LoginActivity.class, true);
            }
        });
        // Configured after show(): no loading or title, buttons and message visible, and the
        // cancel button labelled with dialogNo.
        signOutDialog[0].show();
        signOutDialog[0].hideLoading();
        signOutDialog[0].hideTitle();
        signOutDialog[0].showButtons();
        signOutDialog[0].showMessage();
        signOutDialog[0].setMessage(activity.getResources().getString(R.string.signOutMsg));
        signOutDialog[0].showCancelButton(activity.getResources().getString(R.string.dialogNo));
    }
}
