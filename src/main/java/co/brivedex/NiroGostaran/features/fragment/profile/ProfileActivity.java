/*
 * Hosts the profile screen as a full activity. onCreate inflates the layout, binds the views with
 * ButterKnife, creates a ProfileInfoPresenter over ProfileRemoteDataSource and listens for
 * connectivity broadcasts. The presenter reports back through the ProfileView callbacks, which
 * fill the read-only fields from a Profile. The presenter is started and asked to load on every
 * resume, and it is stopped on every pause. Connectivity changes enable or disable editing and
 * trigger a reload on reconnect, and the integer "id" extra decides where back navigation leads.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import d.app.session.SessionManager;
import d.app.session.image.ImageLoaderFactory;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.model.profile.Profile;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;
import co.brivedex.NiroGostaran.utils.NetworkStateReceiver;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, NetworkStateReceiver.Listener, ProfileView {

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

    /**
     * Alias of this activity. It is assigned in onCreate before initData runs and is used wherever
     * a Context is needed.
     */
    private ProfileActivity activity;


    private void initData() {
        toolbar_title.setText(activity.getResources().getString(R.string.userProfile));
        toolbar_edit.setText(activity.getResources().getString(R.string.editProfile));
        if (sessionManager == null)
            sessionManager = new SessionManager(activity);

        // Recursively disabling both layouts keeps the profile fields read-only on this screen,
        // which leaves editing to the edit button.
        AppUtils.setEnabledRecursive(false, layoutName);
        AppUtils.setEnabledRecursive(false, layoutAddress);

        Bundle bundle = getIntent().getExtras();
        // Without extras, profileId stays 0, and getInt also returns 0 for a missing key. Both
        // cases therefore lead to the main screen on back.
        if (bundle != null)
            profileId = bundle.getInt("id");
    }

    private void setClickListeners() {
        toolbar_edit.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);

        txt_AddressManagment.setOnClickListener(this);

        // All four views share this activity as their listener, so every tap on them is routed
        // through onClick by view id.
        txtCharge.setOnClickListener(this);
    }

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity,
                toolbar_edit,
                activity.getResources().getString(R.string.serverErorr));
    }


    private ProfilePresenter presenter;

    private SessionManager sessionManager;
    private final NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();

    private Profile profile;
    private int profileId;

    @Override
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;

    }


    @Override
    public void showProfile(Profile profile) {
        this.profile = profile;

        Profile.Person person = profile.getResults().getPerson();

        // Concatenation renders a null full name as the text "null", while the other fields fall
        // back to an empty string instead.
        txtName.setText("" + person.getFull_name());
        // Shows the credit label with the literal amount 0, independent of the loaded profile.
        txtCredit.setText(credit + " : 0 " + "تومان ");
        txtProfileName.setText((person.getFirst_name() != null) ? person.getFirst_name() : "");
        txtProfileFamily.setText((person.getLast_name() != null) ? person.getLast_name() : "");
        txtProfileMobile.setText(person.getMobile());
        txtProfilePhone.setText((person.getTel() != null) ? person.getTel() + "" : "");
        txtProfileBirth.setText((person.getBirth_date() != null) ? person.getBirth_date() + "" : "");
        txtProfileEmail.setText((person.getEmail() != null) ? person.getEmail() : "");
        // This line is filled only when a reagent code exists, and then it shows the suggestedCode
        // label plus the reagent's full name.
        txtProfileSugg.setText((person.getMy_reagent_code() != null) ? suggestedCode
                + " " +
                person.getReagent_full_name() : "");



        if (profile.getResults().getAvatar() != null) {
            ImageLoaderFactory.create(activity).load(imgAvatar,
                    String.valueOf(profile.getResults().getAvatar()));
        }
        // This check runs after the loader call. An empty avatar value is non-null, so it goes to
        // the loader too and then has the placeholder set directly.
        if ("".equals(profile.getResults().getAvatar()))
            imgAvatar.setImageResource(R.drawable.placeholder);

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, R.layout.spinercolor, person.getGender_options());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProfileGender.setAdapter(arrayAdapter);
        AppUtils.selectSpinnerItem(spProfileGender, person.getGender_label());

    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbar(activity, toolbar_edit, message);
    }

    @Override
    protected void attachBaseContext(Context base) {

        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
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
        toolbar_edit.setEnabled(false);
    }

    @Override
    public void onConnected() {
        // Reconnecting re-enables editing and reloads, so data missed while offline is fetched
        // again.
        toolbar_edit.setEnabled(true);
        presenter.loadProfile();
    }

    /**
     * This method does not call super, so the default back handling never finishes the activity.
     * Leaving the screen depends on the two helpers below.
     */
    @Override
    public void onBackPressed() {
        // id 1 just closes this screen; any other caller returns to the main screen
        if (profileId != 1)
            Navigator.openActivity(this, MainActivity.class, true);
        else
        AppUtils.closeWithSlide(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                // The back arrow reuses onBackPressed, so the id-based routing applies to it as
                // well.
                onBackPressed();
                break;
            case R.id.toolbar_edit:
                // Passes the last profile from showProfile, which is null before the first load
                // completes.
                Navigator.openActivityWithProfile(activity, ProfileEditActivity.class, false, profile);
                break;

            case R.id.txt_AddressManagment:
                break;

            default:
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor needs the flag that draws system bar backgrounds before it takes
            // effect, and both exist only from Lollipop on.
            window.setStatusBarColor(getResources().getColor(R.color.toolbarColor));
        }

        setContentView(R.layout.fragment_profile);
        activity = this;
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        networkStateReceiver.addListener(this);

        // The presenter is assigned before the receiver is registered, so onConnected always has a
        // presenter to call.
        presenter = new ProfileInfoPresenter(this, this, ProfileRemoteDataSource.getInstance());
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // initData runs after binding because it writes to the toolbar views and disables the
        // bound layouts.
        initData();
        setClickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // Reloading on every resume refreshes the screen when the user comes back from another
        // activity, such as the edit screen.
        presenter.loadProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; the two calls must stay paired over the
        // activity's lifetime.
        unregisterReceiver(networkStateReceiver);
    }
}
