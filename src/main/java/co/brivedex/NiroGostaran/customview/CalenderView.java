/*
 * Shows a Persian date picker in a bottom sheet and keeps a text label in step with the picked
 * date. onCreateDialog inflates the layout, binds the views through CalenderView_ViewBinding,
 * seeds the label and wires the change listener. onStart then expands the sheet. Submit, wired to
 * the button by the binding, posts the label text on the app event bus and then dismisses.
 */
package co.brivedex.NiroGostaran.customview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.profile.TextValue;
import co.brivedex.NiroGostaran.utils.AppClass;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.smartlab.persiandatepicker.PersianDatePicker;

public class CalenderView extends BottomSheetDialogFragment {

    int ProgressKeepColor;
    PersianDatePicker persianDatePicker;
    TextView dateText;
    Button Submit;
    private BottomSheetBehavior bottomSheetBehavior;
    private Unbinder unbinder;

    public void Submit() {
        // Sends the label text, not the picker state, so the posted value is the year/month/day
        // string built in onCreateDialog.
        AppClass.getEventBus().send(new TextValue(dateText.getText().toString()));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the submit click listener; the binding throws
        // if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // bottomSheetBehavior is assigned in onCreateDialog, which the fragment runs before
        // onStart, so it is non-null here.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.layout_calender, null);
        unbinder = ButterKnife.bind(this, contentView);
        // The parts are joined without zero padding, so month 3 and day 9 show as year/3/9.
        dateText.setText(persianDatePicker.getDisplayPersianDate().getPersianYear() + "/" + persianDatePicker.getDisplayPersianDate().getPersianMonth() + "/" + persianDatePicker.getDisplayPersianDate().getPersianDay());

        persianDatePicker.setOnDateChangedListener((year, month, day) -> dateText.setText(year + "/" + month + "/" + day));
        dialog.setContentView(contentView);
        // The sheet's parent container exists only after setContentView, so this lookup must
        // follow it.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        return dialog;
    }
}
