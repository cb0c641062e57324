/*
 * Shows a home screen with an image slider that advances every ten seconds and six tiles that open
 * web pages, the learn screen or FragmentDetail in one of three modes. Slides come from
 * SliderPresenterImpl when a network is available; otherwise a single offline slide is shown at
 * once. The lifecycle sets the order: onAttach stores the activity every later step uses,
 * onCreateView binds views and starts the slider, onViewCreated reads the user's groups and wires
 * the clicks, onResume and onPause start and stop the presenter, and onDestroyView cancels the
 * timer and the event subscription.
 */
package co.brivedex.NiroGostaran.features.fragment.qrCode;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.FragmentListPagerAdapter;
import co.brivedex.NiroGostaran.features.activity.learn.category.LearnActivity;
import co.brivedex.NiroGostaran.features.activity.main.MainActivity;
import co.brivedex.NiroGostaran.features.activity.web.WebActivity;
import co.brivedex.NiroGostaran.features.fragment.detail.FragmentDetail;
import co.brivedex.NiroGostaran.features.fragment.slider.SliderBundlFragment;
import co.brivedex.NiroGostaran.utils.AppClass;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import d.app.model.BooleanHolder;
import d.app.model.ListResponse;
import d.app.model.StatusFlags;
import d.app.session.SessionManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class FragmentQrCode extends Fragment implements View.OnClickListener, SliderView {
    private final String TAG = FragmentQrCode.class.getSimpleName();
    /**
     * These package-private view fields are filled by FragmentQrCode_ViewBinding when
     * ButterKnife.bind runs, which is why they cannot be private.
     */
    LinearLayout lnService;
    LinearLayout lnAbout;
    LinearLayout lnLearn;
    ConstraintLayout gurantyDetailLayout;
    ConstraintLayout gurantyActiveLayout;
    ConstraintLayout gurantyRejectLayout;
    ViewPager viewPager;
    CircleIndicator indicator;

    int colorPrimary;
    int colorDisableBtn;
    String strGurranty;
    /**
     * Becomes true once the session lists a group whose id is 5; only then does the reject tile
     * open FragmentDetail. Nothing here sets it back to false.
     */
    private boolean hasGuranty = false;
    /**
     * Set in onAttach(Activity); every UI call and both presenters use it as their Context.
     */
    private FragmentActivity activity;
    private SessionManager sessionManager;
    private FragmentListPagerAdapter sliderAdapter;
    /**
     * Kept across view recreation: onCreateView makes it only when null, and each new adapter
     * wraps this same list.
     */
    private List<Fragment> sliders;
    private SliderPresenter presenter;
    /**
     * Index of the next page the timer will show; it climbs to the page count, where the task
     * wraps it back to 0.
     */
    private int currentSlide = 0;
    /**
     * Holds the latest timer started by startSliderTimer; onDestroyView cancels this one.
     */
    private Timer sliderTimer;
    /**
     * The event bus subscription made in loadUserState; onDestroyView disposes it.
     */
    private Disposable groupEvents;

    public FragmentQrCode() {
        // Handler is created on construction but not kept
        new Handler();
    }

    private void loadUserState() {
        // The session manager is made once and kept, since the event handler below reads it again
        // later.
        if (sessionManager == null)
            sessionManager = new SessionManager(activity);
        // For a logged-out user hasGuranty is left as it was; otherwise the groups are scanned and
        // the loop stops at the first one whose id is 5.
        if (!sessionManager.isLoggedOut())
            if (sessionManager.getUserGroups().size() > 0) {
                for (int i = 0; i < sessionManager.getUserGroups().size(); i++)
                    if (sessionManager.getUserGroups().get(i).getId() == 5) {
                        hasGuranty = true;
                        break;
                    }
            }

        // The event stream repeats the same group check, so a true BooleanHolder can enable the
        // entry without recreating the fragment. onDestroyView ends the subscription.
        groupEvents = AppClass.getEventBus().toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // Only a BooleanHolder carrying true triggers the check; other events and
                    // false values change nothing.
                    if (value instanceof BooleanHolder) {
                        if (((BooleanHolder) value).getValue()) {
                            if (!sessionManager.isLoggedOut())
                                if (sessionManager.getUserGroups().size() > 0) {
                                    for (int i = 0; i < sessionManager.getUserGroups().size(); i++)
                                        if (sessionManager.getUserGroups().get(i).getId() == 5) {
                                            hasGuranty = true;
                                            break;
                                        }
                                }
                        }
                    }
                });

        ProgressDialog m_Dialog = new ProgressDialog(activity);
        m_Dialog.setMessage(activity.getString(R.string.please_wait));
        m_Dialog.setIndeterminate(true);
        m_Dialog.setCancelable(false);

        m_Dialog.setCancelable(false);
        m_Dialog.setCanceledOnTouchOutside(false);
    }

    private void bindClickListeners() {
        lnService.setOnClickListener(this);
        lnAbout.setOnClickListener(this);
        lnLearn.setOnClickListener(this);

        gurantyDetailLayout.setOnClickListener(this);
        gurantyActiveLayout.setOnClickListener(this);
        gurantyRejectLayout.setOnClickListener(this);
    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread, the
     * only thread allowed to change the ViewPager.
     */
    class SliderTimerTask extends TimerTask {// --custom class for impliment in timer off schedule fun

        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Worked example with three pages: runs show pages 0, 1 and 2 while
                    // currentSlide climbs to 3, then the next run resets it to 0 and shows page 0
                    // again.
                    if (currentSlide == sliderAdapter.getCount())
                        currentSlide = 0;
                    // The post-increment shows the current index and then moves it on, so the
                    // first run, at delay 0, shows page 0.
                    viewPager.setCurrentItem(currentSlide++, true);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, container, false);
        // Fills the view fields through FragmentQrCode_ViewBinding; everything below relies on
        // viewPager and indicator being set.
        ButterKnife.bind(this, view);
        Log.d(TAG, "onCreateView: ");

        if (sliders == null)
            sliders = new ArrayList<>();
        // A new adapter is built for each view and wraps the shared sliders list, so refilling
        // that list changes what this adapter shows.
        sliderAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), sliders);
        // Constructing the presenter also makes it call setPresenter on this fragment.
        presenter = new SliderPresenterImpl(activity, this, SliderRemoteDataSource.getInstance());
        // With a network the slides arrive later through showSlides; without one the offline slide
        // is built and shown right away.
        if (AppUtils.isNetworkAvailable(activity))
            presenter.getSlider();
        else {
            if (sliderAdapter != null)
                sliderAdapter.clearFragments();
            sliders.clear();
            // Builds exactly one offline slide from the app name and the bundled slider drawable.
            for (int i = 0; i < 1; i++) {
                sliders.add(SliderBundlFragment.newOfflineInstance(true, activity.getResources().getString(R.string.app_name), R.drawable.slider));
            }
            viewPager.setAdapter(sliderAdapter);
            viewPager.setOffscreenPageLimit(3); //for get 3 fragmenr for scroll speedy
            // The indicator is attached after the adapter so it reads the final page count.
            indicator.setViewPager(viewPager);
            startSliderTimer();
        }

        return view;
    }

    @Override
    public void showServerError() {
        // The slider request outlives the view (onPause stops the other presenter), so an answer
        // that comes after onDestroyView is dropped: a detached view has no window to show it in.
        if (getView() != null)
            AppUtils.showSnackbar(activity, viewPager, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onAttach(Activity activity) {
        // In androidx, super.onAttach(Context) calls this overload, so the field is set on attach;
        // the cast throws if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Log.d(TAG, "onAttach: ");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist when bindClickListeners attaches to
        // them.
        loadUserState();
        bindClickListeners();
        // This constructor also calls setPresenter, so from here on the field holds this instance,
        // and onResume and onPause work on it.
        presenter = new SliderPresenterImpl(activity, this, SliderRemoteDataSource.getInstance());

        Log.d(TAG, "onGetAddressList: ");
    }

    @Override
    public void setPresenter(SliderPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showSlides(ListResponse adSlider) {
        // The view check drops slides that arrive after onDestroyView.
        if (getView() != null)
            showSliders(adSlider);
    }


    @Override
    public void showMessage(String message) {
        // Same guard: a message that arrives after the view is gone is dropped.
        if (getView() != null)
            AppUtils.showSnackbar(activity, viewPager, message);
    }


    private void showSliders(ListResponse adSlider) {
        // Old pages are removed from the adapter and the list before the new ones are added, so
        // old and new slides are not mixed in the list.
        if (sliderAdapter != null)
            sliderAdapter.clearFragments();
        sliders.clear();
        // One slide per result, in the server's order, built from its id, name and image; an empty
        // result leaves an empty pager.
        for (int i = 0; i < adSlider.getResults().size(); i++) {
            sliders.add(SliderBundlFragment.newInstance(adSlider.getResults().get(i).getId(), adSlider.getResults().get(i).getName(), adSlider.getResults().get(i).getImage()));
        }
        viewPager.setAdapter(sliderAdapter);
        viewPager.setOffscreenPageLimit(3); //for get 3 fragmenr for scroll speedy
        indicator.setViewPager(viewPager);
        startSliderTimer();
    }

    private void startSliderTimer() {
        sliderTimer = new Timer();
        // First tick at once, then one every 10000 ms; each call makes a new Timer and stores it
        // in sliderTimer.
        sliderTimer.scheduleAtFixedRate(new SliderTimerTask(), 0, 10000);//change background after  10 second
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sliderTimer != null)
            sliderTimer.cancel();
        // groupEvents is set by loadUserState in onViewCreated, so it exists whenever a view was
        // created.
        groupEvents.dispose();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the requests tracked by the current presenter when the screen leaves the
        // foreground.
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        // toolbarTitle is a static field of MainActivity; it is set to the app name each time this
        // screen resumes.
        MainActivity.toolbarTitle.setText(activity.getResources().getString(R.string.app_name));
        // Posts StatusFlags(true, false) on the app event bus on every resume.
        AppClass.getEventBus().send(new StatusFlags(true, false));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.d(TAG, "isVisibleToUser: ");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "BsketonStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "BsketonStop: ");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the three detail tiles open FragmentDetail in
        // root_frame with mode 0, 1 or 2 under the tag "FragmentDetail".
        if (v.getId() == R.id.lnAbout)
            Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false, activity.getResources().getString(R.string.about), activity.getResources().getString(R.string.aboutUrl));

        else if (v.getId() == R.id.lnLearn) {
            Navigator.openActivity(activity, LearnActivity.class, false);

        } else if (v.getId() == R.id.lnService) {
            Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false, activity.getResources().getString(R.string.contact), activity.getResources().getString(R.string.contactUrl));

        } else if (v.getId() == R.id.gurantyDetailLayout) {
            AppUtils.replaceFragmentWithArgs(activity, R.id.root_frame, new FragmentDetail(), "FragmentDetail", true, 0, "");
        } else if (v.getId() == R.id.gurantyActiveLayout) {
            AppUtils.replaceFragmentWithArgs(activity, R.id.root_frame, new FragmentDetail(), "FragmentDetail", true, 1, "");
        } else if (v.getId() == R.id.gurantyRejectLayout) {
            // Without the group the user gets the userGroupFaild snackbar and stays on this
            // screen.
            if (hasGuranty)
                AppUtils.replaceFragmentWithArgs(activity, R.id.root_frame, new FragmentDetail(), "FragmentDetail", true, 2, "");
            else
                AppUtils.showSnackbar(activity, viewPager, activity.getResources().getString(R.string.userGroupFaild));
        }
    }


}
