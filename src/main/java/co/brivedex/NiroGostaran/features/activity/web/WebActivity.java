/*
 * Shows a page whose HTML content is fetched from a URL carried in the launching intent, with a
 * toolbar title taken from the same extras. prepareView builds the presenter and registers a
 * connectivity receiver; setupViews asks the presenter for the page, and the presenter answers
 * through the WebPageView callbacks, with showAbout feeding the content into the WebView. A lost
 * connection opens NoInternetActivity, and the receiver registered in prepareView is unregistered
 * again in releaseResources.
 */
package co.brivedex.NiroGostaran.features.activity.web;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.NoInternetActivity;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;
import co.brivedex.NiroGostaran.utils.NetworkStateReceiver;

import d.app.model.ProfileResponse;
import d.app.session.CustomWebViewClient;

import java.nio.charset.StandardCharsets;

public class WebActivity extends BaseActivity implements View.OnClickListener, WebPageView, NetworkStateReceiver.Listener {

    /**
     * Filled by WebActivity_ViewBinding; toolbar_back is the view with id toolbar_menu.
     */
    TextView toolbar_title;
    ImageView toolbar_back;
    WebView webview;
    ProgressBar Loading;

    /**
     * Created in prepareView; WebPresenterImpl's constructor then passes itself to setPresenter,
     * so both assignments store the same object.
     */
    private WebPresenter presenter;
    /**
     * Set to this in prepareView and used as the Context for resources, snackbars and navigation.
     */
    private WebActivity activity;
    /**
     * Registered in prepareView and unregistered in releaseResources; the two calls must stay
     * paired, because unregistering a receiver that was never registered throws.
     */
    private NetworkStateReceiver networkStateReceiver;

    /**
     * Sets up the progress bar, then asks the presenter for the page in the extras.
     * This runs from initViews, so prepareView must already have created the
     * presenter.
     */
    private void setupViews() {
        Loading.setIndeterminate(true);
        Loading.getProgressDrawable().setColorFilter(activity.getResources().getColor(R.color.progressBar1), PorterDuff.Mode.SRC_IN);

        Bundle extras = getIntent().getExtras();
        // Without extras no title is set and no request is made, so the page stays empty.
        if (extras != null) {
            String titlePage = extras.getString("titlePage");
            String url = extras.getString("url");
            toolbar_title.setText(titlePage);
            // The result comes back later through showAbout, showMessage or showServerError.
            presenter.loadPage(url);
        }
    }

    /**
     * Only wires the back button.
     */
    private void setListeners() {
        toolbar_back.setOnClickListener(this);
    }

    /**
     * Configures the WebView and loads the given HTML into it; it runs on each showAbout, so the
     * settings and both clients are applied again every time a response arrives.
     */
    private void loadHtmlContent(final String content) {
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

        // Passing false clears only the in-memory cache and keeps the cache files on disk.
        webview.clearCache(false);

        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Third-party cookie control exists only from Lollipop on, so older versions keep the
        // WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }

        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar is made visible on every progress callback and hidden only when the page
                // reports 100.
                Loading.setVisibility(View.VISIBLE);
                // Activity progress runs from 0 to 10000, so the page's 0 to 100 value is scaled
                // by 100; for example, 45 becomes 4500.
                WebActivity.this.setProgress(progress * 100);
                if (progress == 100) {
                    Loading.setVisibility(View.GONE);
                }
            }
        });


        webview.setWebViewClient(new CustomWebViewClient());
        // The content is passed base64-encoded, so '#', '%' and non-ASCII text reach the page
        // whole, with no base URL.
        webview.loadData(Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");

    }

    @Override
    public void onClick(View v) {

        // The back button is bound to the view with id toolbar_menu, so this id stands for it;
        // clicks on any other view are ignored.
        if (v.getId() == R.id.toolbar_menu) {
            this.onBackPressed();
        }

    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        // Called by NetworkStateReceiver when connectivity drops.
        Navigator.openActivity(activity, NoInternetActivity.class, false);
    }

    @Override
    public void prepareView() {
        activity = this;
        // The presenter gets this activity both as its Context and as its view.
        presenter = new WebPresenterImpl(this, this, AboutRemoteSource.getInstance());
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
        // Listens for the connectivity broadcasts that drive onConnected and onDisconnected.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
        setListeners();
    }

    @Override
    public void releaseResources() {
        // Cancels the page request still in flight when the screen is destroyed.
        presenter.stop();
        unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void setPresenter(WebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void showServerError() {
        // The snackbar is anchored on the back button view.
        AppUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.showSnackbar(activity, toolbar_back, msg);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebPresenterImpl.start has an empty body, so with that presenter this call does nothing.
        presenter.start();
    }

    @Override
    public void showAbout(ProfileResponse info) {

        // Concatenating an empty string turns a null content into the text "null" instead of
        // throwing.
        loadHtmlContent(info.getResults().getContent()+"");
    }

}
