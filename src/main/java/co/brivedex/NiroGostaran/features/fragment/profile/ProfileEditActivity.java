/*
 * Lets the user edit a profile: it fills a form from a Profile passed in the starting intent, lets
 * the user pick or delete an avatar and choose gender, state and city, and sends the edits through
 * EditProfilePresenter. The presenter answers through the ProfileEditView callbacks, which fill
 * the state and city spinners and show progress, messages and errors. Spinner positions are turned
 * into server ids through lists kept beside each adapter, so each list must be stored before its
 * spinner gets the adapter. Avatar images come from a bottom sheet that opens a camera or gallery
 * picker, and results return through onActivityResult and onImagesChosen.
 */
package co.brivedex.NiroGostaran.features.fragment.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.customview.CalenderView;
import co.brivedex.NiroGostaran.customview.dialog.AttachBottomSheet;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.model.profile.ItemsResponse;
import co.brivedex.NiroGostaran.model.profile.Profile;
import co.brivedex.NiroGostaran.model.profile.SelectableGroup;
import co.brivedex.NiroGostaran.model.profile.TextValue;
import co.brivedex.NiroGostaran.utils.AppClass;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.NetworkStateReceiver;

import com.wang.avi.AVLoadingIndicatorView;

import d.app.session.image.ImageLoaderFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileEditActivity extends AppCompatActivity implements
        View.OnClickListener,
        AttachBottomSheet.AttachListener,
        com.kbeanie.multipicker.api.callbacks.ImagePickerCallback,
        NetworkStateReceiver.Listener,
        ProfileEditView {

    /**
     * Tag for the debug logs written in bindProfile and onImagesChosen.
     */
    private final String TAG = ProfileEditActivity.class.getSimpleName();
    TextView toolbar_title;
    ImageView toolbar_back;
    TextView toolbar_edit;
    TextView txtProfileBirth;
    TextView txtProfileSugg;
    EditText edtName;
    EditText edtFamily;
    EditText edtEmail;
    TextView txtMobile;
    EditText edtPhone;
    TextView txt_AddressManagment;
    AppCompatSpinner spProfileGender;
    AppCompatSpinner spProfileCity;
    AppCompatSpinner spProfileState;
    TextView txtEditAvatar;
    TextView txtDeletAvatar;
    CircleImageView imgAvatar;
    RelativeLayout layout_loading;
    AVLoadingIndicatorView Loading;
    //String
    String avatarDelet;
    String suggestedCode;
    String error_field_required;
    String error_Email_check;
    /**
     * Set to this in onCreate before initViews, and used as the Context by most methods here.
     */
    private ProfileEditActivity activity;
    private AttachBottomSheet cameraDialog;
    private EditProfilePresenter presenter;
    private com.kbeanie.multipicker.api.ImagePicker imagePicker;
    private com.kbeanie.multipicker.api.CameraImagePicker cameraPicker;
    private String cameraImagePath;
    /**
     * Each list runs parallel to its spinner's adapter, so a selected position indexes it directly
     * to read the server id; showStates and showCities replace states and cities, and bindProfile
     * sets genderOptions.
     */
    private List<ItemsResponse.ItemEntry> states;
    private List<GroupsResponse.GroupItem> cities;
    private List<SelectableGroup> genderOptions;
    /**
     * Person from the last bound profile; showStates and showCities use its labels to preselect,
     * and make no preselection while it is null.
     */
    private Profile.Person person;
    /**
     * Subscription to the app event bus made in initViews and disposed in onDestroy.
     */
    private Disposable birthDateEvents;

    /**
     * Path of a newly chosen avatar image; the empty string means none, so saveProfile sends no
     * image part and onBackPressed does not count it as a change.
     */
    private String avatarPath = "";
    /**
     * Set when the user confirms deleting the avatar; saveProfile sends it as "1", otherwise "0".
     */
    private boolean avatarDeleted = false;

    /**
     * Permissions checked by requestCameraPermission; filled in initViews, so that method must not
     * run earlier.
     */
    private String[] permissions;

    /**
     * These hold server ids, not spinner positions. The spinner listeners and bindProfile update
     * them; saveProfile sends all three.
     */
    private int genderId;
    private int provinceId;
    private int cityId;

    /**
     * Asks only for the entries of permissions that are not yet granted and does nothing when all
     * are granted. Request code 2 is the one onRequestPermissionsResult handles.
     */
    private void requestCameraPermission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    2);
        }
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void initViews() {
        permissions = new String[]{Manifest.permission.CAMERA};
        toolbar_back.setVisibility(View.VISIBLE);
        toolbar_title.setText(activity.getResources().getString(R.string.editProfile));
        toolbar_edit.setText(activity.getResources().getString(R.string.editProfileDone));
        toolbar_edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
        // TextValue events on the app-wide stream set the birth-date text until onDestroy disposes
        // the subscription. The null check covers events that arrive after the views are unbound.
        birthDateEvents = AppClass.getEventBus().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            if (event instanceof TextValue) {
                if (txtProfileBirth != null)
                    txtProfileBirth.setText(((TextValue) event).getValue());
            }
        });
        // This activity is passed as the listener, so onAttachSelected receives the chosen source:
        // index 0 for camera, 1 for gallery.
        cameraDialog = new AttachBottomSheet(activity, this);
        cameraDialog.setCanceledOnTouchOutside(true);
        // The pickers are made once here; onActivityResult rebuilds one only if it is null.
        imagePicker = new com.kbeanie.multipicker.api.ImagePicker(activity);
        cameraPicker = new com.kbeanie.multipicker.api.CameraImagePicker(this);
    }

    /**
     * Must run after the views are bound and the presenter exists, because the listeners use both.
     */
    private void setListeners() {
        toolbar_edit.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        txtEditAvatar.setOnClickListener(this);
        txtDeletAvatar.setOnClickListener(this);
        txtProfileBirth.setOnClickListener(this);
        // The gender listener reads genderOptions by position, so bindProfile stores that list
        // before setting the gender adapter.
        spProfileGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                                       long id) {
                genderId = genderOptions.get(pos).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // cities is the list from the last showCities call, which replaced the city adapter
        // together with it.
        spProfileCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                                       long id) {
                cityId = cities.get(pos).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // A state choice stores its id and asks the presenter for that state's cities, whose
        // answer arrives in showCities and rebuilds the city spinner; choosing position 3, for
        // example, sends states.get(3).getId().
        spProfileState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos,
                                       long id) {
                provinceId = states.get(pos).getId();
                presenter.getCities(provinceId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // With nothing selected, the first state in the list is used as the default.
                provinceId = states.get(0).getId();
                presenter.getCities(provinceId);
            }
        });
    }

    /**
     * The chosen images come back through onImagesChosen because this activity is set as the
     * picker callback.
     */
    private void openGallery() {
        imagePicker.setCacheLocation(400);
        imagePicker.shouldGenerateThumbnails(true);
        imagePicker.setImagePickerCallback(this);
        imagePicker.pickImage();
    }

    private void openCamera() {
        cameraPicker.setDebugglable(true);
        cameraPicker.setCacheLocation(400);
        cameraPicker.setImagePickerCallback(this);
        cameraPicker.shouldGenerateMetadata(true);
        cameraPicker.shouldGenerateThumbnails(true);
        // The path returned by pickImage is kept so onActivityResult can reinitialize a rebuilt
        // camera picker with it.
        cameraImagePath = cameraPicker.pickImage();
    }

    /**
     * Validates first; on failure only a snackbar with error_field_required is shown and nothing
     * is sent. Otherwise each form value becomes a text RequestBody in the order updateProfile
     * expects, and the ids go as decimal strings, so a provinceId of 8 is sent as "8".
     */
    private void saveProfile() {
        if (!validateInputs()) {
            AppUtils.showSnackbar(activity, toolbar_edit, error_field_required);
        } else {
            MultipartBody.Part body = null;
            if (!avatarPath.equals("")) {
                File file = new File(avatarPath);
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("image/*"), file);
                body = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
            }
            presenter.updateProfile(
                    AppUtils.createRequestBody(edtName.getText().toString()),
                    AppUtils.createRequestBody(edtFamily.getText().toString()),
                    AppUtils.createRequestBody(edtEmail.getText().toString()),
                    AppUtils.createRequestBody(edtPhone.getText().toString()),
                    AppUtils.createRequestBody(txtProfileBirth.getText().toString()),
                    AppUtils.createRequestBody((avatarDeleted) ? "1" : "0"),
                    AppUtils.createRequestBody(String.valueOf(genderId)),
                    AppUtils.createRequestBody(String.valueOf(provinceId)),
                    AppUtils.createRequestBody(String.valueOf(cityId)),
                    body
            );
        }
    }

    /**
     * Checks first name, then last name, then e-mail, stopping at the first that fails, so at most
     * one field shows an error after a call, and each field that passed has its error cleared.
     * Returns true only when all three checks pass.
     */
    private boolean validateInputs() {
        boolean isOK = false;
        EditText view;
        String firstName = edtName.getText().toString();
        String lastName = edtFamily.getText().toString();
        String email = edtEmail.getText().toString();
        String phone = edtPhone.getText().toString();

        // When AppUtils.isBlankSpaced returns true for the first name, only edtName gets the error
        // and the last name and e-mail are not looked at.
        if (AppUtils.isBlankSpaced(firstName)) {
            (view = edtName).setError(error_field_required);
        } else {
            edtName.setError(null);
            if (AppUtils.isBlankSpaced(lastName)) {
                (view = edtFamily).setError(error_field_required);
            } else {
                edtFamily.setError(null);
                // the e-mail is optional, but must be valid when given
                if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    edtEmail.setError(error_Email_check);
                } else {
                    edtEmail.setError(null);
                    isOK = true;
                }
            }
        }
        return isOK;
    }

    /**
     * Fills the form from a profile and sets genderId and provinceId from its person; it does
     * nothing when the results carry no person. Any exception while reading is only logged, so the
     * form may be left partly filled.
     */
    private void bindProfile(Profile profile) {
        try {
            if (profile.getResults().getPerson() != null) {
                person = profile.getResults().getPerson();
                genderId = person.getGender();
                provinceId = person.getProvince_id();
                person.getCity_id();
                // Cities are requested only for a nonzero province id; showCities then preselects
                // the person's city label.
                if (provinceId != 0) {
                    presenter.getCities(provinceId);
                }

                edtName.setText(person.getFirst_name() != null ?
                        person.getFirst_name() : "");

                edtFamily.setText(person.getLast_name() != null ?
                        person.getLast_name() : "");

                // The referral line shows suggestedCode and the referrer's full name only when a
                // referral code is present, and is empty otherwise.
                txtProfileSugg.setText(person.getMy_reagent_code() != null ?
                        suggestedCode + " " + person.getReagent_full_name() : "");

                txtMobile.setText(person.getMobile());

                // A null value and the literal text "null" are both shown as an empty field; the
                // birth date and e-mail below are treated the same way.
                edtPhone.setText(person.getTel() != null && !person.getTel().equals("null") ?
                        "" + person.getTel() : "");

                txtProfileBirth.setText(
                        person.getBirth_date() != null && !person.getBirth_date().equals("null") ?
                        "" + person.getBirth_date() : "");

                edtEmail.setText(person.getEmail() != null && !person.getEmail().equals("null") ?
                        person.getEmail() : "");

                // The avatar is loaded only when present; without one, imgAvatar keeps its current
                // image.
                if (profile.getResults().getAvatar() != null) {
                    ImageLoaderFactory.create(activity)
                            .load(imgAvatar, String.valueOf(profile.getResults().getAvatar()));
                }

                ArrayAdapter<SelectableGroup> adapter = new ArrayAdapter<>(
                        activity,
                        R.layout.spinercolor,
                        person.getGender_options());
                // genderOptions must hold the same list as the adapter before the spinner reports
                // a selection, because the gender listener indexes it by position.
                genderOptions = person.getGender_options();
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spProfileGender.setAdapter(adapter);
                // Preselects the entry for the person's gender label through
                // AppUtils.selectSpinnerItem.
                AppUtils.selectSpinnerItem(spProfileGender, person.getGender_label());
            }
        } catch (Exception e) {
            Log.d(TAG, "getProfile: " + e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  PROFILE EDIT VIEW CALLBACKS                                                               //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showServerError() {
        // Server failures show a fixed resource message, whereas showError shows the text it is
        // given.
        AppUtils.showSnackbar(activity, toolbar_edit,
                activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void setPresenter(EditProfilePresenter presenter) {
        // Replaces the presenter built in onCreate; later lifecycle calls go to whichever
        // presenter was set last.
        this.presenter = presenter;
    }

    @Override
    public void showCities(GroupsResponse cities) {
        // The list is stored before the adapter is set so the city listener indexes the same list
        // the spinner shows.
        this.cities = cities.getResults();
        ArrayAdapter<GroupsResponse.GroupItem> adapter = new ArrayAdapter<>(
                activity,
                R.layout.spinercolor,
                cities.getResults());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProfileCity.setAdapter(adapter);
        // Without a bound person, no city is preselected.
        if (person != null) {
            AppUtils.selectSpinnerItem(spProfileCity, person.getCity_label());
        }
    }

    @Override
    public void showStates(ItemsResponse states) {
        // Each new list replaces the state adapter; the state listener then asks for the cities of
        // whichever state gets selected.
        this.states = states.getResults();
        ArrayAdapter<ItemsResponse.ItemEntry> adapter = new ArrayAdapter<>(
                activity,
                R.layout.spinercolor,
                states.getResults());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProfileState.setAdapter(adapter);
        if (person != null) {
            AppUtils.selectSpinnerItem(spProfileState, person.getProvince_label());
        }
    }

    @Override
    public void showMessage(String message) {
        // Unlike showError, a message also closes this screen, and the snackbar is shown after the
        // close is started.
        AppUtils.closeWithSlide(activity);
        AppUtils.showSnackbar(activity, toolbar_edit, message);
    }

    @Override
    public void showError(String message) {
        AppUtils.showSnackbar(activity, toolbar_edit, message);
    }

    @Override
    public void showProgress() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    /**
     * The Loading indicator and the two location spinners take turns: showSpinners hides the
     * indicator, and hideSpinners brings it back and hides both spinners.
     */
    @Override
    public void showSpinners() {
        Loading.setVisibility(View.GONE);
        spProfileState.setVisibility(View.VISIBLE);
        spProfileCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSpinners() {
        Loading.setVisibility(View.VISIBLE);
        spProfileState.setVisibility(View.GONE);
        spProfileCity.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated for this activity pass through
        // its interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  IMAGE PICKER  CALLBACKS                                                               //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void hideProgress() {
        layout_loading.setVisibility(View.GONE);
    }

    /**
     * Picker errors are ignored, so a failed pick leaves avatarPath and the avatar image
     * unchanged.
     */
    @Override
    public void onError(String message) {

    }

    /**
     * Only the first chosen image is used: its original path becomes avatarPath, which saveProfile
     * uploads and onBackPressed treats as an unsaved change, and it is shown in imgAvatar. An
     * empty list changes nothing.
     */
    @Override
    public void onImagesChosen(List<com.kbeanie.multipicker.api.entity.ChosenImage> list) {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Log.d(TAG, "onImagesChosen: " + list.get(i).getDisplayName());
                avatarPath = list.get(0).getOriginalPath();
                Uri path = Uri.fromFile(new File(avatarPath));
                ImageLoaderFactory.create(activity).load(imgAvatar, avatarPath);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  ATTACH BOTTOM SHEET LISTENER CALLBACKS                                                    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttachSelected(int index) {
        // Index 0 opens the camera and 1 the gallery; any other index does nothing.
        switch (index) {
            case 0:
                openCamera();
                break;
            case 1:
                openGallery();
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  NETWORK CONNECTION DELEGATE METHODS                                                       //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onConnected() {

    }

    /**
     * Network state changes trigger no action on this screen.
     */
    @Override
    public void onDisconnected() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed results are dropped and not submitted to either picker.
        if (resultCode == Activity.RESULT_OK) {
            // 3111: image picked from the device, 4222: image taken with the camera
            if (requestCode == com.kbeanie.multipicker.api.Picker.PICK_IMAGE_DEVICE) {
                if (imagePicker == null) {
                    imagePicker = new com.kbeanie.multipicker.api.ImagePicker(this);
                    imagePicker.setImagePickerCallback(this);
                }
                imagePicker.submit(data);
            } else if (requestCode == com.kbeanie.multipicker.api.Picker.PICK_IMAGE_CAMERA) {
                // A rebuilt camera picker is given the path saved by openCamera through
                // reinitialize before the result is submitted.
                if (cameraPicker == null) {
                    cameraPicker = new com.kbeanie.multipicker.api.CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(cameraImagePath);
                }
                cameraPicker.submit(data);
            }
        }
    }

    /**
     * Only avatar changes count as unsaved: a deleted avatar or a newly chosen image prompts to
     * save, while edits to the text fields close the screen without asking. The bottom sheet is
     * dismissed first so it is not left under the prompt.
     */
    @Override
    public void onBackPressed() {
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }

        if (avatarDeleted || !avatarPath.equals("")) {
            new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setMessage(activity.getResources().getString(R.string.isProfileEdit))
                    .setPositiveButton(activity.getResources().getString(R.string.yes),
                            (dialog, which) -> {
                                // Yes saves through saveProfile and does not close the screen
                                // here, so the screen stays open if validation fails.
                                saveProfile();
                                dialog.dismiss();
                            })
                    .setNegativeButton(activity.getResources().getString(R.string.no),
                            (dialog, which) -> {
                                AppUtils.closeWithSlide(activity);
                                dialog.dismiss();
                            })
                    .show();
        } else {
            AppUtils.closeWithSlide(activity);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is bound to R.id.toolbar_menu in the view binding, so that id stands for
        // toolbar_back here.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.toolbar_edit:
                saveProfile();
                break;
            case R.id.txtEditAvatar:
                // Without the camera permission the sheet is not opened here;
                // onRequestPermissionsResult opens it once permission is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                } else {
                    cameraDialog.show();
                }
                break;
            case R.id.txtDeletAvatar:
                new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setMessage(avatarDelet)
                        .setPositiveButton(activity.getResources().getString(R.string.yes),
                                (dialog, which) -> {
                                    // Deleting only sets the flag and shows the placeholder; the
                                    // server is told on the next save.
                                    avatarDeleted = true;
                                    imgAvatar.setImageResource(R.drawable.placeholder);
                                    dialog.dismiss();
                                })
                        .setNegativeButton(activity.getResources().getString(R.string.no),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                })
                        .show();
                break;
            case R.id.txtProfileBirth:
                // The birth-date text changes only through the TextValue events handled in
                // initViews.
                CalenderView calenderView = new CalenderView();
                calenderView.show(getSupportFragmentManager(), calenderView.getTag());
                break;
            default:
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //  ACTIVITY METHODS FOR LIFECYCLE                                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar on Lollipop and later, where the window supports setting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusBar));
        }

        // The profile passed in the intent extra "profile" and unwrapped with Parceler; it may be
        // null, in which case the form starts empty.
        Profile startProfile = Parcels.unwrap(getIntent()
                .getParcelableExtra("profile"));
        // The layout must be set before ButterKnife.bind looks up views in it, and activity must
        // be set before initViews uses it.
        setContentView(R.layout.activity_profile_edit);
        this.activity = this;
        ButterKnife.bind(this);

        // The presenter is created before initViews and setListeners, whose listeners call it.
        presenter = new EditProfilePresenterImpl(
                this,
                this,
                ProfileRemoteDataSource.getInstance());

        initViews();
        setListeners();

        // A passed profile fills the form at once, before loadProfile is requested from the
        // presenter.
        if (startProfile != null) {
            bindProfile(startProfile);
        }

        presenter.loadProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loads still pending, such as the cities while the camera prompt is up, go on across a
        // pause; onDestroy stops them.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 2, the one requestCameraPermission uses, is handled; other codes are
        // ignored.
        switch (requestCode) {
            case 2: {
                // Only the camera is ever requested, so index 0 is its result. A denial asks again
                // right away, unless the user chose not to be asked again.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraDialog.show();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    requestCameraPermission();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on each resume, while stop is called only in onDestroy.
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The bottom sheet is dismissed when the screen stops so it is not left showing.
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the event-bus subscription made in initViews before the presenter is stopped.
        birthDateEvents.dispose();
        presenter.stop();
    }
}
