/*
 * Screen for adding a new address or editing an existing one. The user types an address and a
 * phone number, picks a city from a spinner, and pans a map to choose a point. Edit mode is chosen
 * by the presence of intent extras: prepareView unpacks the parcelled Address into plain fields,
 * and initViews(Bundle) fills the form and asks the presenter for cities. Once location permission
 * exists, the map and a Play services location client are started. Camera idle events keep
 * selectedLatLng at the camera target, and the Next button sends an AddressRequest to the
 * presenter's add or edit call.
 */
package co.brivedex.NiroGostaran.features.activity.shop.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.model.address.Address;
import co.brivedex.NiroGostaran.model.address.AddressRequest;
import co.brivedex.NiroGostaran.model.profile.GroupsResponse;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.GpsUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class NewAddressActivity extends BaseActivity implements View.OnClickListener, AddressView, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private final String TAG = NewAddressActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_back;
    @BindView(R.id.img_mylocation)
    ImageView imgMyLocation;
    @BindView(R.id.center_marker)
    ImageView imgMarker;
    @BindView(R.id.NestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.layer_next)
    RelativeLayout layer_next;
    @BindView(R.id.map)
    MapView mMapView;

    @BindView(R.id.spProfileCity)
    AppCompatSpinner spProfileCity;

    String addressAdd;

    String error_field_required;

    /**
     * currentLatLng is the device position last seen. selectedLatLng is the camera target when the
     * map last went idle; it stays null until then, and the request sends 0,0 in that case.
     */
    private LatLng currentLatLng;
    private LatLng selectedLatLng;
    private GoogleMap googleMap;

    /**
     * mapReady is set in the map-loaded callback and gates fetchLastLocation. showDefaultCity lets
     * the enable-GPS dialog appear only once. animateToFirstLocation starts false, and
     * onLocationChanged animates only while it is true, clearing it after one move.
     */
    private boolean mapReady;
    private boolean showDefaultCity = true;
    private boolean animateToFirstLocation;

    private GoogleApiClient apiClient;

    private String[] locationPermissions;

    private List<GroupsResponse.GroupItem> cities;

    /**
     * Id of the city chosen in the spinner. It is 0 until the listener from setListeners receives
     * a selection.
     */
    private int selectedCityId;

    private NewAddressActivity activity;

    private AddressPresenter presenter;

    private ProgressDialog progressDialog;
    private LocationManager locationManager;

    /**
     * Filled in prepareView from the edited address. For a new address the strings stay null and
     * latitude and longitude stay 0.
     */
    private String addressText;
    private String phoneText;
    private String addressId;
    private String cityLabel;

    private double latitude;
    private double longitude;

    /**
     * Must run before initViews(Bundle), which calls presenter.loadCities on the presenter created
     * here.
     */
    @Override
    public void prepareView() {

        activity = this;

        presenter = new AddressPresenterImpl(activity, this, AddressRepositoryImpl.getInstance());

        Bundle bundle = getIntent().getExtras();
        Address.Results address = null;
        if (bundle != null) {
            // The address extra is unwrapped with Parceler. Any bundle counts as edit mode, even
            // one without this key; the fields then take their empty defaults and addressId
            // becomes "0".
            address = Parcels.unwrap(getIntent().getParcelableExtra("address"));
            addressText = (address != null ? address.getAddress() : "") + "";
            phoneText = (address != null ? address.getContact_number() : "") + "";
            // Example: an address with id 42 gives addressId "42", which onClick parses back with
            // Integer.parseInt for the edit call.
            addressId = (address != null ? address.getId() : 0) + "";
            cityLabel = address != null ? address.getCity_label() : null;
            latitude = address != null ? address.getLat() : 0;
            longitude = address != null ? address.getLng() : 0;
        }

    }


    /**
     * Disconnects the location client, if one was built, and stops the presenter.
     */
    @Override
    public void releaseResources() {
        if (apiClient != null) apiClient.disconnect();
        presenter.stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    /**
     * Receives the fused updates requested in onConnected and keeps currentLatLng current. While
     * animateToFirstLocation is set, it moves the camera there once, at zoom 15 over 2000 ms.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Log.d(TAG, "onLocationChanged: " + currentLatLng);
        if (animateToFirstLocation) {
            animateToFirstLocation = false;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f), 2000, null);
        }
    }

    /**
     * Views and listeners are set up before cities load, because showCities uses the spinner and
     * the progress dialog created here. Permission is checked last: with either permission the map
     * starts at once; otherwise the request goes out and onRequestPermissionsResult starts it.
     */
    @Override
    public void initViews(Bundle bundle) {
        initViews();

        setListeners();

        presenter.loadCities();

        fillFields();

        // The request is made only when both permissions are missing; either one granted is enough
        // to start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermissions();
        } else {
            startLocationUpdates();
        }

    }

    private void fillFields() {
        edtAddress.setText(addressText);
        edtPhone.setText(phoneText);
    }

    @Override
    public void setPresenter(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // hideLoading, showError and showCities all dismiss the dialog that initViews creates.
        progressDialog.dismiss();
    }

    @Override
    public void showError() {
        progressDialog.dismiss();
        Toast.makeText(activity, "" + activity.getResources().getString(R.string.serverErorr), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String error) {
        // The "" + turns a null message into the text "null". AppUtils.handleError then receives
        // the activity.
        Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
        AppUtils.handleError(activity);
    }

    @Override
    public void showCities(GroupsResponse groupsResponse) {
        // The list is kept so the spinner listener can map a position to a city id. Positions
        // match indexes because the adapter wraps the same results.
        cities = groupsResponse.getResults();
        ArrayAdapter<GroupsResponse.GroupItem> dataAdapter = new ArrayAdapter<>(activity,
                R.layout.item_spiner, groupsResponse.getResults());
        dataAdapter.setDropDownViewResource(R.layout.item_spiner);
        // attaching data adapter to spinner
        spProfileCity.setAdapter(dataAdapter);
        // In edit mode the address's own city is selected, so saving keeps it.
        AppUtils.selectSpinnerItem(spProfileCity, cityLabel);
        progressDialog.dismiss();
    }


    /**
     * Next: in edit mode (any intent extras) it calls editAddress with the parsed addressId,
     * otherwise addNewAddress. Both send the two text fields, selectedCityId and the chosen point,
     * and both pass an empty first string and 0 as the third argument.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_next:
                if (validateInputs()) {
                    if (getIntent().getExtras() != null) {
                        presenter.editAddress(AddressRequest.create(
                                "",
                                edtAddress.getText().toString(),
                                0,
                                selectedCityId,
                                edtPhone.getText().toString(),
                                selectedLatLng != null ? selectedLatLng.latitude : 0,
                                selectedLatLng != null ? selectedLatLng.longitude : 0), Integer.parseInt(addressId));
                    } else {
                        presenter.addNewAddress(AddressRequest.create(
                                "",
                                edtAddress.getText().toString(),
                                0,
                                selectedCityId,
                                edtPhone.getText().toString(),
                                selectedLatLng != null ? selectedLatLng.latitude : 0,
                                selectedLatLng != null ? selectedLatLng.longitude : 0));
                    }

                } else {
                    AppUtils.showSnackbar(activity, mMapView, error_field_required);
                }

                break;

            // toolbar_menu is the view bound to the field toolbar_back.
            case R.id.toolbar_menu:
                onBackPressed();
                break;

            // Reachable only after startLocationUpdates has attached this listener.
            case R.id.img_mylocation:
                fetchLastLocation();
                break;

            // Refreshes selectedLatLng from the camera target, the same value the idle listener
            // stores.
            case R.id.center_marker:
                updateSelectedLatLng();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Requests still pending, such as the city list, go on across a pause; releaseResources
        // stops them. Updates removed here are requested again in onResume, through onConnected.
        if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        }
        super.onPause();
    }


    /**
     * presenter.start runs on every resume. If the client is already connected, onConnected is
     * called directly to request updates again, because onPause removed them; a client still
     * connecting reaches onConnected through Play services.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        if (apiClient != null && apiClient.isConnected()) onConnected(null);
    }


    /**
     * Called through getMapAsync from setupMap. Without fine or coarse permission it returns
     * before connecting the client, styling the map or adding listeners.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        connectGoogleApi();

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // setMapStyle returns false when the style resource cannot be parsed; the map still shows,
        // with its default style.
        boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style));
        if (!success) Log.d(TAG, "Style parsing failed.");

        // Runs once the map has loaded. It sets mapReady, which fetchLastLocation needs, then in
        // edit mode moves to the stored address point. That second animation is issued last, so it
        // is where the camera ends; a new address stays at the user's location.
        this.googleMap.setOnMapLoadedCallback(() -> {
            if (this.googleMap != null) {
                Log.d(TAG, "onMapLoaded: ");
                mapReady = true;
                fetchLastLocation();
                if (getIntent().getExtras() != null)
                    this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f), 2000, null);

            }
        });

        if (this.googleMap != null) {
            this.googleMap.setOnCameraMoveStartedListener(reason -> {

            });


            // Each time the camera stops, selectedLatLng becomes the camera target, which is the
            // point the user has panned to.
            this.googleMap.setOnCameraIdleListener(() -> {
                if (this.googleMap != null) {
                    selectedLatLng = new LatLng(this.googleMap.getCameraPosition().target.latitude, this.googleMap.getCameraPosition().target.longitude);
                }
            });

        }

    }


    /**
     * Requests high-accuracy updates every 7 s, and never faster than every 5 s. Only coarse
     * permission is checked before requesting.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest request = new LocationRequest();
            // Intervals are in milliseconds: 7000 and 5000.
            request.setInterval(7000L);
            request.setFastestInterval(5000L);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(request);
            builder.build();
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    /**
     * Builds and connects the client only once; later calls do nothing while apiClient is set, so
     * both onMapReady and startLocationUpdates can call it. Connecting is asynchronous and ends in
     * onConnected or onConnectionFailed.
     */
    private synchronized void connectGoogleApi() {
        if (apiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
            apiClient.connect();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 1 matches requestLocationPermissions. Only the first result is checked.
            // A denial triggers the request again while the system would still ask the user; a
            // permanent denial is answered at once, so it is not asked again.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    requestLocationPermissions();
                }
        }
    }


    /**
     * Runs only while googleMap is null and Play services are available. It drives the MapView by
     * hand with onCreate(null) and onResume, then requests the map asynchronously. Touches on
     * helperView are handled here: a double tap zooms in one step, a single pointer is passed to
     * the map for panning, and a pinch becomes a damped zoom.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupMap() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (googleMap == null) {
            if (GpsUtils.isServicesAvailable(activity)) {
                if (mMapView != null) {
                    mMapView.onCreate(null);
                    mMapView.onResume();
                    mMapView.getMapAsync(this);
                }

                findViewById(R.id.helperView).setOnTouchListener(new View.OnTouchListener() {
                    private float scaleFactor = 1.0f;
                    private final GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return true;
                        }
                    });
                    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            scaleFactor = detector.getScaleFactor();
                            return true;
                        }
                    });

                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (gestureDetector.onTouchEvent(motionEvent)) {
                            googleMap.animateCamera(CameraUpdateFactory.zoomIn());
                        } else if (motionEvent.getPointerCount() == 1) {
                            mMapView.dispatchTouchEvent(motionEvent);
                        } else if (scaleDetector.onTouchEvent(motionEvent)) {
                            // Pinch zoom is damped to a fifth. Example: at zoom 14 with a scale
                            // factor of 1.1, the target is 15.4 and the camera zooms by (15.4 -
                            // 14) / 5 = 0.28.
                            float currentMapZoom = googleMap.getCameraPosition().zoom;
                            float targetMapZoom = currentMapZoom * scaleFactor;
                            float zoomAmount = (targetMapZoom - currentMapZoom) / 5;
                            googleMap.moveCamera(CameraUpdateFactory.zoomBy(zoomAmount));
                        }
                        // Every touch is consumed, whichever branch handled it.
                        return true;
                    }
                });

            }
        }
    }


    /**
     * Refreshes only once selectedLatLng already exists, so a click before the first camera idle
     * leaves it null.
     */
    private void updateSelectedLatLng() {
        if (selectedLatLng != null && googleMap != null) {
            selectedLatLng = new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);
        }
    }


    private void initViews() {
        // requestLocationPermissions asks only for the entries here that are not yet granted.
        locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        // addressAdd and error_field_required are filled by the binding before initViews(Bundle)
        // runs.
        toolbar_title.setText(addressAdd);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setListeners() {

        layer_next.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        imgMarker.setOnClickListener(this);

        // Maps a spinner position to a city id through the list from showCities; selections before
        // that list arrives are ignored. onNothingSelected falls back to the first city, which
        // needs a non-empty list.
        spProfileCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (cities != null) {
                    selectedCityId = cities.get(i).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (cities != null) {
                    selectedCityId = cities.get(0).getId();
                }
            }
        });

    }

    /**
     * Called once permission exists. The my-location button is enabled only after the client is
     * built, because fetchLastLocation reads from that client.
     */
    private void startLocationUpdates() {
        setupMap();
        connectGoogleApi();
        imgMyLocation.setOnClickListener(this);

    }

    /**
     * Returns without moving when permission is missing or the map has not loaded. With a last
     * known location it jumps there at zoom 14 in a 1 ms animation. Without one, and only when GPS
     * is off, the first call also shows the enable-GPS dialog; every such call moves to the fixed
     * point.
     */
    private void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            return;
        } else {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

            if (!mapReady) return;

            Log.d(TAG, "getLastLocation: " + lastLocation);
            if (lastLocation != null && googleMap != null) {
                currentLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f), 1, null);

            } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // GPS is off: fall back to a fixed default location
                if (showDefaultCity) {
                    GpsUtils.showEnableGpsDialog(this);
                    showDefaultCity = false;
                    currentLatLng = new LatLng(36.2873745, 59.6147718);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f), 100, null);
                } else if (lastLocation == null) {
                    currentLatLng = new LatLng(36.2873745, 59.6147718);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 14f), 100, null);

                }
            }

        }
    }


    /**
     * Sends request code 1, which onRequestPermissionsResult matches. Nothing is sent when both
     * permissions are already granted.
     */
    private void requestLocationPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), 1);
        }
    }

    /**
     * Checks the address first, then the phone, and stops at the first empty one, so a phone error
     * shows only once the address is filled. A field that passes has its earlier error cleared.
     */
    private boolean validateInputs() {
        String addrs = edtAddress.getText().toString();
        String phone = edtPhone.getText().toString();
        if (AppUtils.isEmpty(addrs)) {
            edtAddress.setError(error_field_required);
            return false;
        } else edtAddress.setError(null);

        if (AppUtils.isEmpty(phone)) {
            edtPhone.setError(error_field_required);
            return false;
        } else edtPhone.setError(null);

        return true;
    }


}
