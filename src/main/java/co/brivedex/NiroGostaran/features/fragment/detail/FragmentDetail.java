/*
 * Looks up a product by the code in edt_search, either typed or filled in from a barcode scan, and
 * shows its details. It can also submit a registration through presenter.checkWarranty or a
 * rejection through presenter.rejectWarranty. The "id" argument sets the mode. In modes 1 to 3,
 * onCreateView starts a chain of loads: showCarTypes asks for the car ages, and showCarAges asks
 * for the plate types. Each response fills a spinner, and the spinner listeners store the selected
 * ids that go into the registration. The presenter reports back through the DetailView callbacks.
 * Those callbacks read shared fields such as requestType, currentGuarantyType, hasFullAccess and
 * hasSubmitted, which decide what the detail card shows. When the network is down, a search offers
 * to send the request as an SMS instead.
 */
package co.brivedex.NiroGostaran.features.fragment.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.customview.CalenderView;
import co.brivedex.NiroGostaran.customview.dialog.RejectDialog;
import co.brivedex.NiroGostaran.customview.dialog.SimpleDialog;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.fragment.qrCode.FragmentQrCode;
import co.brivedex.NiroGostaran.model.profile.TextValue;
import co.brivedex.NiroGostaran.utils.AppClass;
import co.brivedex.NiroGostaran.utils.AppUtils;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import d.app.model.StatusFlags;
import app.data.models.AgeModelsResponse;
import app.data.models.CarTypesResponse;
import app.data.models.PlaqueRegistration;
import app.data.models.PlaqueTypesResponse;
import app.data.models.ProductResponse;
import app.data.models.ProductUniqueCode;
import app.data.models.UniqueCodeChange;
import d.app.network.BaseResponse;
import d.app.session.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the click listener for its own buttons, and as the listener
 * for both the offline SimpleDialog and the RejectDialog.
 */
public class FragmentDetail extends Fragment implements View.OnClickListener , DetailView  , SimpleDialog.SimpleDialogListener  , RejectDialog.RejectListener {

    /**
     * Created on first use in initData, which setupListeners relies on because it reads the access
     * token from it.
     */
    private SessionManager sessionManager;
    private Unbinder unbinder ;
    /**
     * The subscription to the app event bus, disposed in onDestroyView.
     */
    private Disposable birthDateEvents;
    /**
     * Set in onAttach and used as the Context for every dialog, string, permission check and
     * snackbar, so the fragment must be attached before onCreateView runs.
     */
    private FragmentActivity activity;
    /**
     * Built in onCreateView, and setPresenter can replace it later.
     */
    private DetailPresenter presenter;
    /**
     * Filled in initData with only the camera permission; requestCameraPermission walks this
     * array.
     */
    private String[] permissions ;

    /**
     * Shown and hidden by showLoading and hideLoading while the presenter works.
     */
    @BindView(R.id.layout_loading) RelativeLayout layout_loading;
    @BindView(R.id.txtProfileBirth) TextView txtBirth;
    @BindView(R.id.imgSearch) ImageView imgSearch;
    @BindView(R.id.scanQrLayout) ConstraintLayout scanQrLayout;
    @BindView(R.id.layoutWarranty) CardView layoutWarranty;
    @BindView(R.id.txtSearch) TextView txtSearch;
    @BindView(R.id.layoutGurantyDone) CardView layoutGurantyDone;
    @BindView(R.id.txtReport) TextView txtReport;
    @BindView(R.id.txtReject) TextView txtReject;
    @BindView(R.id.mainLayout) CardView mainLayout;
    @BindView(R.id.txtDates) TextView txtDateReg;
    @BindView(R.id.txtDateEnd) TextView txtDateRegEnd;
    @BindView(R.id.txtExplain) TextView txtDesc;
    @BindView(R.id.edt_search) EditText edt_search;

    @BindView(R.id.txtDescFani) TextView txtDescFani;
    @BindView(R.id.txtFaalSazi) TextView txtFaalSazi;
    @BindView(R.id.txtState) TextView txtState;
    @BindView(R.id.txtRemainDays) TextView txtRemainDays;
    @BindView(R.id.imgClear) ImageView imgClear;


    @BindView(R.id.edtPelakThreeDigit) EditText edtPelakThreeDigit;
    @BindView(R.id.edtPelakTwoDigit) EditText edtPelakTwoDigit;
    @BindView(R.id.edtPelakPhrace) EditText edtPelakPhrace;
    @BindView(R.id.edtPelakIran) EditText edtPelakIran;
    @BindView(R.id.edtActiveCode) EditText edtActiveCode;
    @BindView(R.id.edtNumber) EditText edtMobile;

    @BindView(R.id.layoutEnterData) CardView layoutEnterData;
    @BindView(R.id.edtRjectCode) EditText edtRjectCode;
    @BindView(R.id.layerPelak) LinearLayout layerPelak;
    @BindView(R.id.txtDateRegWarranty) TextView txtDateRegWarranty;
    @BindView(R.id.txtStateWarranty) TextView txtStateWarranty;
    @BindView(R.id.layoutRjectCode) LinearLayout layoutRjectCode;
    @BindView(R.id.layoutEnterMobile) FrameLayout layoutEnterMobile;
    @BindView(R.id.layoutActiveCode) LinearLayout layoutActiveCode;
    @BindView(R.id.edtMeli) EditText edtMeli;
    @BindView(R.id.txtMobileName) TextView txtTitleMobile;
    @BindView(R.id.spCarType) AppCompatSpinner spCarType;
    @BindView(R.id.spPelakType) AppCompatSpinner spPelakType;
    @BindView(R.id.spCarAge) AppCompatSpinner spCarAge;

    /**
     * The text colours that setButtonsEnabled applies to txtReject and txtFaalSazi.
     */
    int colorPrimary;
    int colorDisableBtn;
    /**
     * Replaced by showPelakTypes with the list that also backs spPelakType's adapter, so a spinner
     * position is a valid index into this list.
     */
    private List<PlaqueTypesResponse.PlaqueType> plateTypes = new ArrayList<>();
    int plateTypeId;
    private List<AgeModelsResponse.AgeModel> carAges = new ArrayList<>();
    /**
     * Set from AgeModel.getValue() rather than an id, unlike carTypeId and plateTypeId.
     */
    int carAgeId;
    private List<CarTypesResponse.CarType> carTypes = new ArrayList<>();
    int carTypeId;

    /**
     * Built in the txtFaalSazi click as TwoDigit-Phrace-ThreeDigit-Iran, so inputs "12", "X",
     * "345", "67" give "12-X-345-67".
     */
    private String plateNumber ="";
    /**
     * Stays empty except in mode 3, where it comes from the "key" argument. It is sent as a field
     * of the registration.
     */
    private String guarantyKey ="";
    /**
     * Error texts that validateActiveCode puts on edtMeli and edtActiveCode.
     */
    String strMeli  ;
    String strActiveCode ;

    // screen mode, read from the "id" argument
    private int requestType;
    /**
     * Holds the product id from the last showDetail. While it is 0, the txtFaalSazi click sends
     * nothing.
     */
    private int currentGuarantyType;

    private final String tag = FragmentDetail.class.getSimpleName();
    /**
     * Becomes true after a rejection succeeds. It stays true for the life of this instance,
     * so later reloads in mode 2 keep the entry form hidden.
     */
    private boolean hasSubmitted = false;
    /**
     * Set by initData when a user group has id 5. In mode 1 it decides whether edtMobile can be
     * edited.
     */
    private boolean hasFullAccess = false;
    /**
     * Shown when a search is made offline. onOk, onCancelPressed and onSignOut all dismiss it.
     */
    private SimpleDialog offlineDialog;
    private RejectDialog rejectDialog;

    /**
     * Used as edt_search's hint in mode 3.
     */
    String strHintReject;

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.fragment_detail, container, false);
        // Binding has to come before any use of the @BindView fields below. The returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Uses the activity stored in onAttach, so this line depends on onAttach having run first.
        presenter=new DetailPresenterImpl(activity , this,DetailRemoteSource.getInstance());

        // Without arguments, requestType stays 0, which selects the plain lookup mode with no
        // spinner loading.
        if (getArguments() != null) {
            requestType = getArguments().getInt("id");
        }

        // Modes 1 to 3 each set the toolbar title and start the car-type, car-age, plate-type load
        // chain. Other nonzero values set nothing here.
        if (requestType != 0) {
            switch (requestType) {
                case 1:
                    MainActivity.toolbarTitle.setText(activity.getResources().getString(R.string.activeGuar));
                    presenter.loadCarTypes();
                    break;
                case 2:
                    MainActivity.toolbarTitle.setText(activity.getResources().getString(R.string.reject));
                    presenter.loadCarTypes();
                    break;
                case 3:
                    MainActivity.toolbarTitle.setText(activity.getResources().getString(R.string.activeGuar));
                    if (getArguments() != null) {
                        // A missing "key" makes guarantyKey null, and the concatenation on the
                        // next line then shows the text "null".
                        guarantyKey = getArguments().getString("key");
                        edtRjectCode.setText(guarantyKey+"");
                    }
                    edt_search.setHint(strHintReject);
                    presenter.loadCarTypes();
                    break;
            }

        } else {
            MainActivity.toolbarTitle.setText(activity.getResources().getString(R.string.title_guranty));
        }

        // initData must run before setupListeners, because setupListeners reads sessionManager,
        // which initData creates.
        initData();
        setupListeners();

        return view;
    }

    @Override
    public void showMessage(String strError) {
        // Anchors the snackbar to txtDesc.
        AppUtils.showSnackbar(activity,txtDesc,strError);
    }

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity, txtDesc, activity.getResources().getString(R.string.nointernet));

    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode,  Intent intent) {
        // Request code 1 is the one set in startBarcodeScan. A cancelled scan has null contents
        // and leaves edt_search as it was. Filling edt_search does not start a search; the user
        // still taps txtSearch.
        if (requestCode == 1  || requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, intent);
            if (result.getContents() != null)
                if (edt_search != null) {
                    edt_search.setText(result.getContents() + "");
                    AppUtils.hideKeyboard(activity);
                }
        } else {
            // This is important, otherwise the result will not be passed to the fragment
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 1 matches the one used in requestCameraPermission. A grant starts the
            // scan, and a denial asks for the permission again unless the user chose not to be
            // asked again.
            case 1:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startBarcodeScan();
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestCameraPermission();
                }
                break;
        }
    }

    @Override
    public void onAttach( Activity activity) {
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);

    }

    @Override
    public void setPresenter(DetailPresenter presenter) {
        // Replaces the presenter created in onCreateView.
        this.presenter = presenter;
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The session manager is created once per fragment instance.
        if (sessionManager == null) sessionManager = new SessionManager(activity);


        // Stops at the first group with id 5. A logged-out session or an empty group list leaves
        // hasFullAccess false.
        if (!sessionManager.isLoggedOut())
            if (sessionManager.getUserGroups().size() > 0)
                for (int n = 0; n < sessionManager.getUserGroups().size(); n++) {

                    if (sessionManager.getUserGroups().get(n).getId() == 5) {
                        hasFullAccess = true;
                        break;
                    }
                }

        // Both dialogs get this fragment as their listener, so their buttons call onOk,
        // onCancelPressed, onConfirm or onCancel below.
        offlineDialog = new SimpleDialog(activity , this);
        rejectDialog = new RejectDialog(activity, this);
        permissions = new String[]{Manifest.permission.CAMERA};
        AppUtils.hideKeyboard(activity);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Only TextValue events from the app-wide stream are used, and each one sets the birth
        // date text, until onDestroyView ends the subscription. The view is checked for null
        // because events can arrive after the views are unbound.
        birthDateEvents = AppClass.getEventBus()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (e instanceof TextValue) {
                        if (txtBirth != null)
                            txtBirth.setText(((TextValue) e).getValue());
                    }

                });

    }

    /**
     * Wires the click listeners, fills edtMobile, sets the first enabled state of the two action
     * buttons, and attaches the spinner and text listeners.
     */
    private void setupListeners() {
        txtBirth.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        scanQrLayout.setOnClickListener(this);
        txtSearch.setOnClickListener(this);
        txtFaalSazi.setOnClickListener(this);
        txtReport.setOnClickListener(this);
        txtReject.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        // The text is set before the TextWatcher below is added, so this first fill does not run
        // afterTextChanged.
        edtMobile.setText(sessionManager.getAccessToken());

        // Eleven valid characters enable both buttons. Eleven invalid ones, for example
        // "1234567890A", only show the field error and leave the enabled state as the layout sets
        // it. Any other length disables both buttons.
        if (edtMobile.getText().toString().length() == 11) {
            if (validateMobile()) {
                setButtonsEnabled(true);

                txtReject.setEnabled(true);
                txtFaalSazi.setEnabled(true);
            }
        } else {
            setButtonsEnabled(false);

            txtReject.setEnabled(false);
            txtFaalSazi.setEnabled(false);
        }

        // Each spinner listener turns a position into an id from the list that backs its adapter.
        // The list checks keep an empty list from being indexed.
        spCarType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (carTypes != null)
                    if (carTypes.size() > 0)
                        carTypeId = carTypes.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (carTypes.size() > 0)
                    carTypeId = carTypes.get(0).getId();
            }
        });

        spPelakType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (plateTypes != null)
                    if (plateTypes.size() > 0)
                        plateTypeId = plateTypes.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (plateTypes.size() > 0)
                    plateTypeId = plateTypes.get(0).getId();
            }
        });

        spCarAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (carAges != null)
                    if (carAges.size() > 0)
                        carAgeId = carAges.get(position).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (carAges.size() > 0)
                    carAgeId = carAges.get(0).getValue();

            }
        });

        edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, including clearing. After imgClear's setText("") runs this, that
            // click hides the icon again. Any length other than 11 disables the buttons. At length
            // 11, a valid number enables them, and an invalid one returns early with the previous
            // state kept.
            @Override
            public void afterTextChanged(Editable s) {
                imgClear.setVisibility(View.VISIBLE);

                boolean isOk = false;
                if (edtMobile.getText().toString().length() == 11) {
                    isOk = validateMobile();
                    if (!isOk) return;
                }

                setButtonsEnabled(isOk);
                txtReject.setEnabled(isOk);
                txtFaalSazi.setEnabled(isOk);
            }
        });
    }

    /**
     * forSupportFragment sends the scan result to this fragment's onActivityResult. Request code 1
     * matches the check there. The first integrator is replaced at once.
     */
    private void startBarcodeScan() {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setPrompt("اسکن بارکد کالا");
        integrator.setRequestCode(1);
        integrator.initiateScan();
    }

    /**
     * The checks run in order, and only the first failure sets its error and returns false.
     * "0812345678" fails the "09" prefix check. "0912345678" passes the prefix but fails the
     * length of 11. "09123456789" returns true. Only the prefix and the length are checked.
     */
    private boolean validateMobile() {
        String mobile = edtMobile.getText().toString();
        if (mobile.isEmpty()) {
            edtMobile.setError(activity.getString(R.string.error_field_required));
            return false;
        } else edtMobile.setError(null);

        if (!mobile.startsWith("09")) {
            edtMobile.setError(activity.getString(R.string.error_phone_check));
            return false;
        } else edtMobile.setError(null);

        if (mobile.length() != 11) {
            edtMobile.setError(activity.getString(R.string.error_phone_check));
            return false;
        } else edtMobile.setError(null);

        return true;
    }

    /**
     * The active code is required. edtMeli may be left empty, but if it has text it must be
     * exactly 10 characters long.
     */
    private boolean validateActiveCode() {
        String activeCode = edtActiveCode.getText().toString();
        String meli = edtMeli.getText().toString();
        if (activeCode.isEmpty()) {
            edtActiveCode.setError(strActiveCode);
            return false;
        } else edtActiveCode.setError(null);

        if (meli.length() > 0){
            if (meli.length() != 10) {
                edtMeli.setError(strMeli);
                return false;
            } else edtMeli.setError(null);
        }

        return true;
    }

    /**
     * The four plate parts are checked in this order: Iran, 2 characters; TwoDigit, 2; Phrace, 1;
     * ThreeDigit, 3. The first empty or wrong-length part gets the error and ends the check, so
     * later fields keep whatever error they had. Only lengths are checked.
     */
    private boolean validatePelak() {

        String pelak = edtPelakIran.getText().toString();
        String TwoDigit = edtPelakTwoDigit.getText().toString();
        String phrace = edtPelakPhrace.getText().toString();
        String ThreeDigit = edtPelakThreeDigit.getText().toString();

        if (pelak.isEmpty()) {
            edtPelakIran.setError(activity.getString(R.string.error_field_required));
            return false;
        } else edtPelakIran.setError(null);

        if (pelak.length() != 2) {
            edtPelakIran.setError(activity.getString(R.string.error_check));
            return false;
        } else edtPelakIran.setError(null);

        if (TwoDigit.isEmpty()) {
            edtPelakTwoDigit.setError(activity.getString(R.string.error_field_required));
            return false;
        } else edtPelakTwoDigit.setError(null);

        if (TwoDigit.length() != 2) {
            edtPelakTwoDigit.setError(activity.getString(R.string.error_check));
            return false;
        } else edtPelakTwoDigit.setError(null);

        if (phrace.isEmpty()) {
            edtPelakPhrace.setError(activity.getString(R.string.error_field_required));
            return false;
        } else edtPelakPhrace.setError(null);

        if (phrace.length() != 1) {
            edtPelakPhrace.setError(activity.getString(R.string.error_check));
            return false;
        } else edtPelakPhrace.setError(null);

        if (ThreeDigit.isEmpty()) {
            edtPelakThreeDigit.setError(activity.getString(R.string.error_field_required));
            return false;
        } else edtPelakThreeDigit.setError(null);

        if (ThreeDigit.length() != 3) {
            edtPelakThreeDigit.setError(activity.getString(R.string.error_check));
            return false;
        } else edtPelakThreeDigit.setError(null);

        return true;
    }

    /**
     * Changes focusability and clickability only, not the enabled state, so the number stays
     * readable while it cannot be edited.
     */
    private void setMobileEditable(boolean enabled) {
        edtMobile.setFocusable(enabled);
        edtMobile.setFocusableInTouchMode(enabled);
        edtMobile.setClickable(enabled);
    }

    /**
     * Changes only the text colour. Every caller calls setEnabled on the same views separately.
     */
    private void setButtonsEnabled(boolean isEnabled) {
        if (isEnabled) {
            txtReject.setTextColor(colorPrimary);
            txtFaalSazi.setTextColor(colorPrimary);
        } else {
            txtReject.setTextColor(colorDisableBtn);
            txtFaalSazi.setTextColor(colorDisableBtn);
        }
    }

    /**
     * Subscribes the presenter, sends StatusFlags(false, false), and takes over the back key. The
     * view must be focusable and focused for its key listener to receive key events. A back press
     * is always consumed. If getSupportFragmentManager() is null or getBackStackEntryCount() gives 0,
     * the root frame is replaced with FragmentQrCode. Otherwise popBackStack() is called.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // Sent again on every resume.
        AppClass.getEventBus().send(new StatusFlags(false, false));

        // getView() is the view returned from onCreateView, which exists from that point until
        // onDestroyView.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(( v,  keyCode,  event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

                int currViewBackStackID = 0;
                if (activity.getSupportFragmentManager() != null)
                    currViewBackStackID = activity.getSupportFragmentManager().getBackStackEntryCount();

                if (currViewBackStackID == 0) {
                    AppUtils.replaceFragment(activity, R.id.root_frame, new FragmentQrCode(), "FragmentQrCode", false);
                } else activity.getSupportFragmentManager().popBackStack();

                return true;
            } else return false;
        });
    }

    /**
     * Asks only for permissions not yet granted, with request code 1. When everything is granted,
     * no request is made and onRequestPermissionsResult is not called.
     */
    private void requestCameraPermission() {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String s : permissions)
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(s);

        if (!permissionsNeeded.isEmpty()) {
            requestPermissions(
                    permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                    1);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the @BindView fields are cleared, which is why the presenter callbacks
        // check views for null. Disposing the event bus subscription and the presenter stops
        // callbacks from arriving after this point.
        unbinder.unbind();
        birthDateEvents.dispose();
        presenter.dispose();
    }

    @Override
    public void showPelakTypes(PlaqueTypesResponse plateTypesResponse) {
        if (plateTypesResponse.getResults() != null)
            if (plateTypesResponse.getResults().getPlaqueTypes() != null)
                if (plateTypesResponse.getResults().getPlaqueTypes().size() > 0) {
                    plateTypes = plateTypesResponse.getResults().getPlaqueTypes();
                    ArrayAdapter<PlaqueTypesResponse.PlaqueType> adapter = new ArrayAdapter<>(
                            activity,
                            R.layout.spinercolor,
                            plateTypesResponse.getResults().getPlaqueTypes()) ;
                    adapter.setDropDownViewResource(R.layout.spinercolor);
                    spPelakType.setAdapter(adapter);
                }
    }

    @Override
    public void showCarTypes(CarTypesResponse carTypesResponse) {
        // The next load is asked for before this response is checked, so the chain goes on to car
        // ages even when the car-type result is empty.
        if (requestType != 0) {
            switch (requestType) {
                case 1:
                case 2:
                case 3:
                    presenter.loadCarAges();
                    break;
            }

        }

        if (carTypesResponse.getResults() != null)
            if (carTypesResponse.getResults().getCarTypes() != null)
                if (carTypesResponse.getResults().getCarTypes().size() > 0) {
                    carTypes = carTypesResponse.getResults().getCarTypes();
                    ArrayAdapter<CarTypesResponse.CarType> adapter = new ArrayAdapter<>(
                            activity,
                            R.layout.spinercolor,
                            carTypesResponse.getResults().getCarTypes());
                    adapter.setDropDownViewResource(R.layout.spinercolor);
                    spCarType.setAdapter(adapter);
                }
    }

    @Override
    public void showCarAges(AgeModelsResponse carAgeResponse) {
        // As in showCarTypes, the plate-type load starts before this response is checked.
        if (requestType != 0) {
            switch (requestType) {
            case 1:
            case 2:
            case 3:
                presenter.loadPelakTypes();
                break;
            }
        }

        if (carAgeResponse.getResults() != null)
            if (carAgeResponse.getResults().getAgeModels() != null)
                if (carAgeResponse.getResults().getAgeModels().size() > 0) {
                    carAges = carAgeResponse.getResults().getAgeModels();
                    ArrayAdapter<AgeModelsResponse.AgeModel> adapter = new ArrayAdapter<>(
                            activity,
                            R.layout.spinercolor,
                            carAgeResponse.getResults().getAgeModels());
                    adapter.setDropDownViewResource(R.layout.spinercolor);
                    spCarAge.setAdapter(adapter);
                }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(ProductResponse productResponse) {
        // First the detail card is shown. Then the entry form is hidden for status 61 and shown
        // otherwise, and each mode may override that below. Every break leaves the switch and goes
        // on to fill the product fields.
        if (productResponse != null)
            if (productResponse.getResults() != null) {
                if (mainLayout != null)
                    mainLayout.setVisibility(View.VISIBLE);
                if (layoutEnterData != null)
                    layoutEnterData.setVisibility(productResponse.getResults().getProduct() != null && productResponse.getResults().getProduct().getStatusId() == 61 ? View.GONE : View.VISIBLE);

                    if (requestType != 0) {
                    switch (requestType) {
                        // In mode 1, the first matching rule applies. Status 59 with a customer
                        // hides both the entry form and the reject-code row. Status 61 hides only
                        // the reject-code row, since the entry form was already hidden above. Any
                        // product with a customer hides the entry form. A product without a
                        // customer shows the entry form and the active-code row. For example,
                        // status 59 with customerId 0 reaches that last case.
                        case 1:
                            if (hasFullAccess) setMobileEditable(true);
                            else setMobileEditable(false);
                            if (txtReject != null)
                                txtReject.setVisibility(View.GONE);

                            if (productResponse.getResults().getProduct() != null && productResponse.getResults().getProduct().getStatusId() == 59){
                                if (productResponse.getResults().getProduct() != null)
                                    if (productResponse.getResults().getProduct().getCustomerId() != 0) {
                                        if (layoutEnterData != null)
                                            layoutEnterData.setVisibility(View.GONE);
                                        if (layoutRjectCode != null)
                                            layoutRjectCode.setVisibility(View.GONE);
                                        break;
                                    }
                            }

                            if (productResponse.getResults().getProduct() != null && productResponse.getResults().getProduct().getStatusId() == 61){
                                if (layoutRjectCode != null)
                                    layoutRjectCode.setVisibility(View.GONE);
                                break;
                            }

                            if (productResponse.getResults().getProduct() != null){
                                if (productResponse.getResults().getProduct().getCustomerId() != 0) {
                                    if (layoutEnterData != null)
                                        layoutEnterData.setVisibility(View.GONE);
                                    break;
                                }else{
                                    if (layoutEnterData != null)
                                        layoutEnterData.setVisibility(View.VISIBLE);
                                    if (layoutActiveCode != null)
                                        layoutActiveCode.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }

                            break;
                        // In mode 2, the entry form is shown until a rejection has succeeded,
                        // while the mobile, plate and txtFaalSazi parts are hidden in every case.
                        case 2:
                            if (layoutEnterData != null)
                                if (!hasSubmitted)
                                    layoutEnterData.setVisibility(View.VISIBLE);
                                else layoutEnterData.setVisibility(View.GONE);
                            if (txtTitleMobile != null)
                                txtTitleMobile.setVisibility(View.GONE);
                            if (layoutEnterMobile != null)
                                layoutEnterMobile.setVisibility(View.GONE);
                            if (layerPelak != null)
                                layerPelak.setVisibility(View.GONE);
                            if (txtFaalSazi != null)
                                txtFaalSazi.setVisibility(View.GONE);
                            break;
                        case 3:
                            if (layoutEnterData != null)
                                layoutEnterData.setVisibility(View.GONE);
                            if (txtReject != null)
                                txtReject.setVisibility(View.GONE);
                            break;
                    }
                } else if (layoutEnterData != null)
                    layoutEnterData.setVisibility(View.GONE);

                if (productResponse.getResults().getProduct() != null) {
                    // This id is what the txtFaalSazi click sends, and being nonzero is what
                    // allows that click to submit at all.
                    currentGuarantyType = productResponse.getResults().getProduct().getId();

                    // Concatenating with "" turns a null date or description into the text "null".
                    if (txtDateReg != null)
                        txtDateReg.setText(productResponse.getResults().getProduct().getSaleDate() + "");

                    if (txtDateRegEnd != null)
                        txtDateRegEnd.setText(productResponse.getResults().getProduct().getExpireDate() + "");

                    if (txtDesc != null)
                        txtDesc.setText(productResponse.getResults().getProduct().getDescription() + "");

                    // A null producer becomes a blank. A null brand or amperage throws inside the
                    // try, and the catch shows " - " instead. Html.fromHtml renders the bold
                    // labels and line breaks.
                    try {
                        String description = "<b>تولید کننده : </b> " + ((productResponse.getResults().getProduct().getBrand() != null && productResponse.getResults().getProduct().getBrand().getProducer() != null) ? productResponse.getResults().getProduct().getBrand().getProducer().getTitle() : " ") +
                                "<br/><b>برند : </b> " + productResponse.getResults().getProduct().getBrand().getTitle() +
                                "<br/><b>آمپراژ : </b> " + productResponse.getResults().getProduct().getAmperage().getTitle();
                        if (txtDescFani != null)
                            txtDescFani.setText(Html.fromHtml(description));
                    } catch (Exception e) {
                        if (txtDescFani != null)
                            txtDescFani.setText(" - ");
                    }

                    if (txtState != null)
                        txtState.setText(productResponse.getResults().getProduct().getStatus() + "");
                    if (txtRemainDays != null)
                        txtRemainDays.setText(productResponse.getResults().getProduct().getRemainDays() + " روز ");

                }
            }
    }

    @Override
    public void showWarrantyChecked(BaseResponse baseResponse) {
        // Reloads the searched code so the screen shows the product's state after the check.
        presenter.loadDetail(ProductUniqueCode.create(edt_search.getText().toString(), 0));
    }

    @Override
    public void showWarrantyRejected(BaseResponse baseResponse) {
        // hasSubmitted is set before the reload, so the showDetail that follows in mode 2 already
        // hides the entry form.
        AppUtils.showSnackbar(activity, txtDesc, baseResponse.getUser_message() + "");
        hasSubmitted = true;
        presenter.loadDetail(ProductUniqueCode.create(edt_search.getText().toString(), 0));
    }

    @Override
    public void onSignOut() {
        // Dismisses the offline dialog on sign-out.
        offlineDialog.dismissSafely();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Loads still pending, such as the car types while the camera prompt is up, go on across
        // a pause; onDestroyView disposes them.
    }

    @Override
    public void onCancelPressed() {
        offlineDialog.dismissSafely();
    }

    @Override
    public void onOk() {
        // The SMS body is a mode prefix followed by fields joined with '#'. In mode 1, code "ABC"
        // and mobile "09123456789" give "1#ABC#09123456789". Mode 0 sends only "2#" and the code.
        // Any mode without a case leaves the body empty.
        String message = "";

        switch (requestType) {
            case 0:
                message = "2#" + edt_search.getText().toString();
                break;
            case 1:
                message = "1#" + edt_search.getText().toString() + "#" + edtMobile.getText().toString();
                break;
            case 2:
                message = "3#" + edt_search.getText().toString() + "#" + edtMobile.getText().toString();
                break;
        }


        // The recipient number comes from R.string.NumberSms. The dialog is dismissed after the
        // send.
        AppUtils.sendSms(activity, activity.getResources().getString(R.string.NumberSms), message + "");
        offlineDialog.dismissSafely();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs when the fragment becomes visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(tag, "BsketUserVisible: ");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "BsketonStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(tag, "BsketonStop: ");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Same routing as the back key, except that popBackStackImmediate() is called when the count is nonzero.
            case R.id.toolbar_menu:
                int currViewBackStackID = 0;
                if (activity.getSupportFragmentManager() != null)
                    currViewBackStackID = activity.getSupportFragmentManager().getBackStackEntryCount();

                if (currViewBackStackID == 0) {
                    AppUtils.replaceFragment(activity, R.id.root_frame, new FragmentQrCode(), "FragmentQrCode", false);
                } else activity.getSupportFragmentManager().popBackStackImmediate();
                break;

            // Setting the text to "" runs afterTextChanged, which disables both action buttons.
            case R.id.imgClear:
                edtMobile.setText("");
                imgClear.setVisibility(View.GONE);
                break;

            // scanQrLayout and imgSearch behave the same: scan now if the camera permission is
            // granted, otherwise ask for it, and onRequestPermissionsResult starts the scan after
            // a grant.
            case R.id.scanQrLayout:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                } else startBarcodeScan();
                break;

            case R.id.imgSearch:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                } else startBarcodeScan();
                break;

            // An empty code only shows a snackbar. With a network, the code is looked up with 0 as
            // the second argument. Without one, the offline dialog is set up, and its OK button
            // sends the request by SMS in onOk.
            case R.id.txtSearch:
                AppUtils.hideKeyboard(activity);
                if (!AppUtils.hasText(edt_search.getText().toString())) {
                    AppUtils.showSnackbar(activity, edt_search, activity.getResources().getString(R.string.check_inputs));
                } else {
                    if (AppUtils.isNetworkAvailable(activity))
                        presenter.loadDetail(ProductUniqueCode.create(edt_search.getText().toString(), 0));
                    else {
                        offlineDialog.show();
                        offlineDialog.showOkButton(activity.getResources().getString(R.string.dialogOk));
                        offlineDialog.showCancelButton(activity.getResources().getString(R.string.dialogNo));
                        offlineDialog.showButtons();
                        offlineDialog.showMessage();
                        offlineDialog.setTitle(activity.getResources().getString(R.string.gurantyShow));
                        offlineDialog.setMessage(activity.getResources().getString(R.string.gurantyShowOffline));
                    }
                }
                break;

            // The plate is checked first, then the active code, and either failure shows the same
            // snackbar. When both pass but no product has loaded, nothing is sent and no message
            // appears. The registration takes the product id, mobile, plate, the three spinner
            // ids, an empty string, guarantyKey, active code, edtMeli text and birth date, in that
            // order.
            case R.id.txtFaalSazi:
                AppUtils.hideKeyboard(activity);
                if (validatePelak()) {
                    plateNumber = edtPelakTwoDigit.getText().toString() + "-" + edtPelakPhrace.getText().toString() + "-" + edtPelakThreeDigit.getText().toString()
                            + "-" + edtPelakIran.getText().toString();

                    if (validateActiveCode()) {
                        if (currentGuarantyType != 0) {
                            presenter.checkWarranty(
                                    PlaqueRegistration.create(
                                            currentGuarantyType,
                                            edtMobile.getText().toString(),
                                            plateNumber,
                                            plateTypeId,
                                            carTypeId,
                                            carAgeId,
                                            "",
                                            guarantyKey,
                                            edtActiveCode.getText().toString(),
                                            edtMeli.getText().toString(),
                                            txtBirth.getText().toString()
                                    )
                            );
                        }
                    } else {
                        AppUtils.showSnackbar(activity, edt_search, activity.getResources().getString(R.string.check_inputs));
                    }
                } else {
                    AppUtils.showSnackbar(activity, edt_search, activity.getResources().getString(R.string.check_inputs));
                }
                break;

            case R.id.txtReport:

                break;

            // Needs a valid mobile and a non-empty search code before the reject dialog opens. The
            // request itself is sent from onConfirm.
            case R.id.txtReject:
                if (validateMobile() && !edt_search.getText().toString().equals("")) {

                    rejectDialog.show();
                } else {
                    AppUtils.showSnackbar(activity, edt_search, activity.getResources().getString(R.string.check_inputs));
                }
                break;

            // Opens the date picker. Whatever text txtBirth shows is what txtFaalSazi sends as the
            // birth date.
            case R.id.txtProfileBirth:
                CalenderView calenderView = new CalenderView();
                calenderView.show(activity.getSupportFragmentManager(), calenderView.getTag());
                break;
        }
    }

    /**
     * The dialog is dismissed before the request is sent. The search text goes out as typed.
     */
    @Override
    public void onConfirm() {
        rejectDialog.dismissSafely();
        presenter.rejectWarranty(
                UniqueCodeChange.create(
                        edt_search.getText().toString(),
                        rejectDialog.getRejectCode(),
                        rejectDialog.getDescription()
                )
        );
    }

    @Override
    public void onCancel() {
        // Closes the dialog without sending anything.
        rejectDialog.dismissSafely();
    }
}
