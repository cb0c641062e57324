/*
 * Looks up the calendar sheet's views in an inflated layout, stores them in the CalenderView
 * fields and routes submit-button taps to its Submit method. unbind reverses this so the
 * fragment's views can be released, and each instance can unbind only once.
 */
package co.brivedex.NiroGostaran.customview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.NiroGostaran.R;

import ir.smartlab.persiandatepicker.PersianDatePicker;

public class CalenderView_ViewBinding implements Unbinder {
    private CalenderView target;

    private View submitView;

    public CalenderView_ViewBinding(CalenderView target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or has another type, so a layout
        // mismatch fails at bind time instead of later.
        target.persianDatePicker = Utils.findRequiredViewAsType(source, R.id.persianDatePicker, "field 'persianDatePicker'", PersianDatePicker.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.submit, "field 'Submit' and method 'Submit'");
        target.Submit = Utils.castView(view, R.id.submit, "field 'Submit'", Button.class);
        submitView = view;
        // The debouncing listener ignores taps that follow too quickly, so one press posts one
        // date.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Submit();
            }
        });
        // Read once at bind time; unbind leaves this int in place.
        target.ProgressKeepColor = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
    }

    @Override
    public void unbind() {
        CalenderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.persianDatePicker = null;
        target.dateText = null;
        target.Submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
