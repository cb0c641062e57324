package co.brivedex.NiroGostaran.features.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.customview.DrawerActivity;
import co.brivedex.NiroGostaran.features.fragment.profile.ProfileActivity;
import co.brivedex.NiroGostaran.features.fragment.qrCode.FragmentQrCode;
import co.brivedex.NiroGostaran.model.profile.ProfileResponse;
import co.brivedex.NiroGostaran.utils.AppClass;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;
import d.app.model.BooleanHolder;
import d.app.model.StatusFlags;
import d.app.model.config.UserConfig;
import d.app.session.SessionManager;
import d.app.session.image.ImageLoaderFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drawer-hosted main screen showing FragmentQrCode and the profile header. StatusFlags events from
 * the app component switch the toolbar between two modes.
 */
public class MainActivity extends DrawerActivity implements MainView {
    FrameLayout root_frame;
    ImageView toolbar_menu;
    /**
     * Public, static, and set in onCreate, so it points at the title view of the most recently
     * created MainActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView toolbarTitle;
    private SessionManager userSession;
    String double_backpress, app_name, guarantee;
    private MainActivity activity;
    private MainPresenter presenter;
    private boolean exitPending = false;
    private Disposable statusEvents;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0)
                activity.getSupportFragmentManager().popBackStack();
            else {
                // When neither earlier branch applies, the first press shows double_backpress and
                // sets exitPending. A second press within 3500 ms exits.
                if (exitPending) {
                    AppUtils.exitApp(activity);
                    return;
                }

                AppUtils.showSnackbar(activity, root_frame, double_backpress);

                exitPending = true;
                // Clears the flag after 3500 ms. Two presses further apart than that show the
                // snackbar again instead of exiting.
                new Handler().postDelayed(() -> exitPending = false, 3500);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void setListeners() {
        if (userSession == null)
            userSession = new SessionManager(activity);


        // The presenter's constructor calls attachPresenter, which assigns the same object to
        // presenter as this line does.
        presenter = new MainPresenterImpl(this, this, ProfileRepositoryImpl.getInstance());
        presenter.initialize();
        presenter.loadProfile();
        AppUtils.replaceFragment(activity, R.id.root_frame, new FragmentQrCode(), "FragmentQrCode", false);


        profileLayout.setOnClickListener(view -> {
            Navigator.openActivity(activity, ProfileActivity.class, false);
        });

        toolbar_menu.setOnClickListener(view -> {
            drawerLayout.openDrawer(GravityCompat.START);
        });


        // Only StatusFlags events are handled. Other event types pass through without any effect.
        // The subscription ends in onDestroy.
        statusEvents = AppClass.getEventBus().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof StatusFlags) {
                        // Enabled mode restores the menu icon, the app name title, and the
                        // original menu click behaviour.
                        if (((StatusFlags) event).isEnabled()) {
                            toolbar_menu.setImageResource(R.drawable.ic_action_menu);
                            toolbarTitle.setText(app_name);
                            toolbar_menu.setOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.START));

                        } else {
                            // Disabled mode shows a back arrow. Its click replaces the root
                            // fragment with FragmentQrCode when the count is 0, and otherwise
                            // calls getSupportFragmentManager().popBackStack().
                            toolbar_menu.setImageResource(R.drawable.ic_action_keyboard_backspace);
                            toolbar_menu.setOnClickListener(view -> {
                                // A null getSupportFragmentManager() is treated as a count of 0.
                                if ((getSupportFragmentManager() != null ? getSupportFragmentManager().getBackStackEntryCount() : 0) == 0) {
                                    AppUtils.replaceFragment(activity, R.id.root_frame, new FragmentQrCode(), "FragmentQrCode", false);
                                } else {
                                    getSupportFragmentManager().popBackStack();
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity, drawerLayout, activity.getResources().getString(R.string.serverErorr));
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The profile load goes on across a pause; onDestroy stops it.
    }

    @Override
    public void attachPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProfile(ProfileResponse profileResponse) {
        // First and last names are joined with a single space. getResults() must be non-null when
        // success is 1.
        profileText.setText(profileResponse.getResults().getFirstName() + " " + profileResponse.getResults().getLastName());


        // Without an avatar the image view is left as it is.
        if (profileResponse.getResults().getAvatar() != null)
            ImageLoaderFactory.create(activity).load(avatarImage, String.valueOf(profileResponse.getResults().getAvatar()));

        // Only groups comes from the profile. The other two fields are filled from the session.
        UserConfig userConfig = new UserConfig();
        userConfig.setLastName(userSession.getAccessToken());
        userConfig.setFirstName(userSession.getRefreshToken());
        userConfig.setGroups(profileResponse.getResults().getGroups());
        userSession.saveConfig(userConfig);
        // Sent only after saveConfig, so receivers of BooleanHolder(true) see the new config
        // already stored.
        AppClass.getEventBus().send(new BooleanHolder(true));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and added at index 0, so it is drawn beneath the children
        // drawerLayout already has.
        @SuppressLint("InflateParams") View contentView = inflater.inflate(R.layout.activity_main, null, false);
        drawerLayout.addView(contentView, 0);
        toolbarTitle = findViewById(R.id.toolbar_title);

        ButterKnife.bind(this);
        // activity must be set before setListeners, which uses it throughout.
        activity = this;
        setListeners();
        AppUtils.replaceFragment(this, R.id.root_frame, new FragmentQrCode(), "FragmentQrCode", false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        statusEvents.dispose();
        presenter.onStop();
    }


}
