/*
 * Shows one learning post that arrives as a Parceler-wrapped "model" intent extra. prepareView
 * unwraps the post, and initViews then fills the toolbar, category and date labels from it and
 * renders its HTML in the WebView. It also builds a ViewPager holding a single slider page and
 * starts a Timer that moves that pager on a fixed period. releaseResources cancels the timer. The
 * view and string fields are filled by DetailLearnActivity_ViewBinding.
 */
package co.brivedex.NiroGostaran.features.activity.learn.detailLearn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.FragmentListPagerAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.fragment.slider.SliderBundlLearnFragment;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import d.app.session.CustomWebViewClient;
import org.parceler.Parcels;

public class DetailLearnActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds this same activity, used wherever a Context or Activity is passed on.
     */
    private DetailLearnActivity hostActivity;
    TextView toolbar_title, txt_sq_next, txtCategory, txtDate, txt_sq_select;
    ImageView toolbar_back;
    WebView webview;
    ViewPager viewpager;
    private FragmentListPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * May be null when the extra is absent, so setupViews checks it before touching any view
     * content.
     */
    private SubCategory.Posts post;
    String titlePage, strCategory, strDatePublish;

    /**
     * The period in milliseconds is this value times 2500, so the default of 5 gives 12,500 ms
     * between slides.
     */
    private int sliderIntervalSeconds = 5;
    /**
     * Index of the next page to show, changed only inside AutoSlideTask on the UI thread.
     */
    private int currentSlide = 0;
    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_learn;

    }

    @Override
    public void prepareView() {
        hostActivity = this;

        Intent intent = getIntent();
        // The unwrapped post is kept in a field because setupViews reads it later.
        post = Parcels.unwrap(intent.getParcelableExtra("model"));


    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Runs after prepareView(), so post is already set when the content is filled in.
        setupViews();

        setListeners();
    }

    @Override
    public void releaseResources() {
        // The slider's timer stops with the screen.
        if (timer != null)
            timer.cancel();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void startSliderTimer() {

        timer = new Timer();

        // The first run has zero delay, so the pager is set to page 0 as soon as the timer starts.
        timer.scheduleAtFixedRate(new AutoSlideTask(), 0, sliderIntervalSeconds * 2500);
    }

    // Moves the slider to the next page, starting over after the last one.
    class AutoSlideTask extends TimerTask {
        @Override
        public void run() {

            // TimerTask runs on the Timer's own thread, so the ViewPager is only touched through
            // runOnUiThread.
            runOnUiThread(() -> {

                // With the single slider page, count is 1: the first run shows page 0 and leaves
                // currentSlide at 1, and each later run resets it to 0 and shows page 0 again.
                if (currentSlide == pagerAdapter.getCount()) {
                    currentSlide = 0;
                }

                viewpager.setCurrentItem(currentSlide++, true);
            });

        }
    }


    @SuppressLint("SetTextI18n")
    private void setupViews() {
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);
        toolbar_title.setText(titlePage);
        // The two breadcrumb labels get fixed colours: the select label is drawn disabled and the
        // next label in the primary colour.
        txt_sq_select.setTextColor(hostActivity.getResources().getColor(R.color.titleDisable));
        txt_sq_next.setTextColor(hostActivity.getResources().getColor(R.color.colorPrimary));

        if (post != null) {
            // Only the first category is shown; with no categories both labels keep their layout
            // text.
            if (post.getCategories() != null && post.getCategories().size() > 0) {
                txtCategory.setText(strCategory + " " + post.getCategories().get(0).getName());
                txt_sq_next.setText(post.getCategories().get(0).getName());
            }

            txtDate.setText(strDatePublish + " " + post.getPublished_at());
            // getContent_html must not be null, because loadHtmlContent calls getBytes on it.
            loadHtmlContent(post.getContent_html());

            // Old pages are removed before the list is rebuilt, so calling setupViews again does
            // not stack duplicate pages.
            if (pagerAdapter != null)
                pagerAdapter.clearFragments();
            fragments.clear();
            // The slider gets exactly one page, built from the post's id, title and index image.
            fragments.add(SliderBundlLearnFragment.newInstance(post.getId(), post.getTitle(), post.getIndex_image()));

            pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);

            viewpager.setAdapter(pagerAdapter);

            // Keeps up to three pages on each side of the current one alive; with one page this
            // has no effect.
            viewpager.setOffscreenPageLimit(3);

            // The timer is started only when a post exists, which is why releaseResources checks
            // it for null.
            startSliderTimer();
        }
    }


    private void setListeners() {
        toolbar_back.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left entirely to
        // AppUtils.closeWithSlide.
        AppUtils.closeWithSlide(hostActivity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // toolbar_back is bound to the R.id.toolbar_menu view, so this case handles taps on
            // the back icon.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Configures the WebView on every call and then loads the given HTML directly instead of from
     * a URL.
     */
    private void loadHtmlContent(String html) {

        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);
        // false clears only the in-memory cache and leaves disk cache files in place.
        webview.clearCache(false);

        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowContentAccess(false);
        webview.getSettings().setJavaScriptEnabled(true);
        // LOAD_DEFAULT uses cached responses according to their HTTP cache headers.
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");

        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Page navigation callbacks go to CustomWebViewClient instead of the default handling.
        webview.setWebViewClient(new CustomWebViewClient());
        // Base64, so '#', '%' and non-ASCII text reach the page whole.
        webview.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");


    }


}
