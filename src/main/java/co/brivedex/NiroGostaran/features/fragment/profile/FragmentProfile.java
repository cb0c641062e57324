/*
 * Shows a user profile inside a fragment. A presenter supplied through setPresenter calls back
 * into showProfile, showProgress, hideProgress, showMessage and showServerError, and this class
 * writes the results into its views. The view and string fields are package-visible so that
 * FragmentProfile_ViewBinding can fill them, and they must be set before any of these callbacks
 * runs. Connectivity changes arrive through onConnected and onDisconnected, which enable or
 * disable the edit action and trigger a reload. Every context lookup goes through getActivity(),
 * so these methods assume the fragment is attached to an activity.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import d.app.session.image.ImageLoaderFactory;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.model.profile.Profile;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;
import co.brivedex.NiroGostaran.utils.NetworkStateReceiver;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfile extends Fragment implements View.OnClickListener, NetworkStateReceiver.Listener, ProfileView {

    String suggestedCode;
    String credit;
    TextView toolbar_title;
    TextView toolbar_edit;
    ImageView toolbar_back;
    TextView txtName;
    TextView txtCredit;
    TextView txtCharge;
    CircleImageView imgAvatar;
    TextView txtProfileName;
    TextView txtProfileFamily;
    TextView txtProfileBirth;
    TextView txtProfileSugg;
    TextView txtProfileMobile;
    TextView txtProfilePhone;
    TextView txtProfileEmail;
    TextView txt_AddressManagment;
    AppCompatSpinner spProfileGender;
    AppCompatSpinner spProfileCity;
    AppCompatSpinner spProfileState;
    LinearLayout layoutName;
    LinearLayout layoutAddress;
    RelativeLayout layout_loading;

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(getActivity(),
                toolbar_edit,
                getActivity().getResources().getString(R.string.serverErorr));
    }


    private ProfilePresenter presenter;

    /**
     * Holds the last profile passed to showProfile. It stays null until the first one arrives, and
     * it is what the edit action forwards.
     */
    private Profile profile;


    @Override
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;

    }


    @Override
    public void showProfile(Profile profile) {
        this.profile = profile;

        Profile.Person person = profile.getResults().getPerson();

        // String concatenation turns a null full name into the text "null", unlike the fields
        // below, which fall back to an empty string.
        txtName.setText("" + person.getFull_name());
        // The credit line always shows the literal amount 0 after the bound credit label, whatever
        // the profile holds.
        txtCredit.setText(credit + " : 0 " + "تومان ");
        txtProfileName.setText((person.getFirst_name() != null) ? person.getFirst_name() : "");
        txtProfileFamily.setText((person.getLast_name() != null) ? person.getLast_name() : "");
        txtProfileMobile.setText(person.getMobile());
        txtProfilePhone.setText((person.getTel() != null) ? person.getTel() + "" : "");
        txtProfileBirth.setText((person.getBirth_date() != null) ? person.getBirth_date() + "" : "");
        txtProfileEmail.setText((person.getEmail() != null) ? person.getEmail() : "");
        // When a reagent code exists, this line shows the suggestedCode label and the reagent's
        // full name, not the code itself; otherwise it is blank.
        txtProfileSugg.setText((person.getMy_reagent_code() != null) ? suggestedCode
                + " " +
                person.getReagent_full_name() : "");



        if (profile.getResults().getAvatar() != null) {
            ImageLoaderFactory.create(getActivity()).load(imgAvatar,
                    String.valueOf(profile.getResults().getAvatar()));
        }
        // This check runs after the loader call. An empty avatar value is non-null, so it is also
        // handed to the loader above, and then it gets the placeholder drawable set directly.
        if ("".equals(profile.getResults().getAvatar()))
            imgAvatar.setImageResource(R.drawable.placeholder);

        // The gender choices come from the person itself, and the adapter is rebuilt on every
        // showProfile before the current label is selected.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinercolor, person.getGender_options());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProfileGender.setAdapter(arrayAdapter);
        AppUtils.selectSpinnerItem(spProfileGender, person.getGender_label());

    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbar(getActivity(), toolbar_edit, message);
    }


    @Override
    public void hideProgress() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDisconnected() {
        // Disabling the edit button while offline keeps the edit screen from being opened without
        // a connection.
        toolbar_edit.setEnabled(false);
    }

    @Override
    public void onConnected() {
        toolbar_edit.setEnabled(true);
        presenter.loadProfile();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                getActivity().onBackPressed();
                break;
            case R.id.toolbar_edit:
                // Forwards the stored profile, which is null if showProfile has not been called
                // yet.
                Navigator.openActivityWithProfile(getActivity(), ProfileEditActivity.class, false, profile);
                break;

            case R.id.txt_AddressManagment:
                break;

            default:
                break;


        }
    }
}
