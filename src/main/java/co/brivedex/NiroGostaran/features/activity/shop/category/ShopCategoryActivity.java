/*
 * Runs the shop's category screen, which has an auto-advancing image slider and two horizontal
 * lists, one of car-type categories and one of newly added products. prepareView creates the
 * presenter, and initViews sets up the views and listeners and then starts three loads: the slider
 * first, car types 50 ms later, and new categories 50 ms after that. The presenter answers through
 * the ShopCategoryView methods. Each show, message and error method stops the swipe-refresh
 * spinner, and a pull to refresh repeats the same three-step load. A java.util.Timer drives
 * SliderTask, which moves the ViewPager forward one page per tick and wraps at the adapter's page
 * count.
 */
package co.brivedex.NiroGostaran.features.activity.shop.category;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.CarTypeCategoryAdapter;
import co.brivedex.NiroGostaran.adapters.FragmentListPagerAdapter;
import co.brivedex.NiroGostaran.adapters.NewCategoryAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.shop.detail.ShopProductDetailActivity;
import co.brivedex.NiroGostaran.features.activity.shop.search.ShopSearchActivity;
import co.brivedex.NiroGostaran.features.activity.shop.subcategory.ShopSubCategoryActivity;
import co.brivedex.NiroGostaran.features.fragment.slider.SliderBundlLearnFragment;
import co.brivedex.NiroGostaran.model.shop.LimitRequest;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import d.app.model.ListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopCategoryActivity extends BaseActivity implements View.OnClickListener, ShopCategoryView, CarTypeCategoryAdapter.CarTypeClickListener, NewCategoryAdapter.ProductClickListener {

    /**
     * View fields are filled by ShopCategoryActivity_ViewBinding, which also sets titlePage from a
     * string resource.
     */
    TextView toolbar_title, txtMoreCarType,txtMoreNewCategory;
    ImageView toolbar_back, toolbar_search;
    RecyclerView rvCategory, rvNewCategory;
    RelativeLayout layout_loading;
    SwipeRefreshLayout Refresh;
    String titlePage;
    LinearLayout searchBox;

    /**
     * Reference to this activity, set in prepareView and used as the Context for Glide, snackbars
     * and navigation.
     */
    private ShopCategoryActivity activity;

    private CarTypeCategoryAdapter carTypeAdapter;
    private NewCategoryAdapter newCategoryAdapter;
    /**
     * Results from the latest car-type and new-category responses; each show call replaces them.
     */
    private ShopCarTypeCategory.Results carTypeCategory;
    private ShopNewCategory.Results newCategory;

    ViewPager viewPager;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * One list object is reused for every slider response: it is cleared and refilled, then
     * wrapped in a new pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * slideCount only sets the timer period. The wrap point comes from pagerAdapter.getCount().
     */
    private int slideCount = 5, currentSlide = 0;
    private ShopCategoryPresenter presenter;
    /**
     * Background timer for the slider; startSliderTimer replaces it and releaseResources cancels
     * it.
     */
    private Timer timer;

    // Advances the slider pages periodically
    private void startSliderTimer() {
        // Cancelling first keeps only one ticker alive; two timers would each advance the slide
        // and double its speed.
        if (timer != null) timer.cancel();
        timer = new Timer();
        // The first tick fires immediately, then every 5 * 2500 = 12500 ms. Each call replaces the
        // previous Timer, and the last one is cancelled when the screen is destroyed.
        timer.scheduleAtFixedRate(new SliderTask(), 0, slideCount * 2500);
    }

    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);
        toolbar_title.setText(titlePage);

        // Both category lists scroll horizontally, in normal (non-reversed) order.
        rvNewCategory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // Each adapter loads images through Glide tied to this activity, and its callback sends
        // item taps to onCarTypeClick or onProductClick.
        carTypeAdapter = new CarTypeCategoryAdapter(Glide.with(activity));
        carTypeAdapter.setCallback(this);
        rvCategory.setAdapter(carTypeAdapter);

        newCategoryAdapter = new NewCategoryAdapter(Glide.with(activity));
        newCategoryAdapter.setCallback(this);
        rvNewCategory.setAdapter(newCategoryAdapter);

    }

    /**
     * onClick dispatches these taps by view id.
     */
    private void setupListeners() {
        txtMoreNewCategory.setOnClickListener(this);
        txtMoreCarType.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);
        toolbar_search.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        // A pull to refresh repeats the startup load sequence, and the spinner stops when the next
        // show, message or server-error callback arrives.
        Refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getSlider(4);
                // Same staggering as initViews: the slider at 0 ms, car types at 50 ms, and new
                // categories at 100 ms after the pull.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    presenter.loadCarTypeCategories(0);
                    handler.postDelayed(() -> presenter.loadNewCategories(LimitRequest.of(10)), 50);
                }, 50);

            }
        });
    }

    @Override
    public void prepareView() {
        // This must run before initViews, because setupViews uses activity and initViews calls the
        // presenter.
        activity = this;
        presenter = new CategoryPresenter(this, this, ShopCategoryRepositoryImpl.getInstance());
    }

    @Override
    public void releaseResources() {
        // Cancelling the timer stops SliderTask from posting to the pager after the screen is
        // gone; onDestroy is then passed on to the presenter.
        if (timer != null) timer.cancel();
        presenter.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_category;
    }

    @Override
    public void showServerError() {
        // The snackbar is anchored to the back-arrow view, and the refresh spinner is stopped so
        // it does not keep spinning after a failure.
        AppUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
        Refresh.setRefreshing(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
        setupListeners();

        // Slider type 4 is the value passed to the presenter both here and on refresh.
        presenter.getSlider(4);

        // Nested posts space the three requests apart: the slider now, car types 50 ms later, and
        // new categories with a limit of 10 another 50 ms after that.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            presenter.loadCarTypeCategories(0);
            handler.postDelayed(() -> presenter.loadNewCategories(LimitRequest.of(10)), 50);
        }, 50);
    }


    @Override
    public void setPresenter(ShopCategoryPresenter presenter) {
        // Lets the presenter replace the reference created in prepareView.
        this.presenter = presenter;
    }

    @Override
    public void onCarTypeClick(ShopCarTypeCategory.Car_types car_types) {
        Navigator.openActivityWithCarType(activity, ShopSubCategoryActivity.class, false, car_types);

    }

    @Override
    public void showSliders(ListResponse listResponse) {
        Refresh.setRefreshing(false);
        // The old adapter gets clearFragments() before its fragment list is cleared and
        // refilled.
        if (pagerAdapter != null) pagerAdapter.clearFragments();
        fragments.clear();
        // Builds one slider fragment per result, passing that item's id, name and image.
        for (int i = 0; i < listResponse.getResults().size(); i++)
            fragments.add(SliderBundlLearnFragment.newInstance(listResponse.getResults().get(i).getId(), listResponse.getResults().get(i).getName(), listResponse.getResults().get(i).getImage()));
        // A new adapter is built for every response rather than updating the old one, after the
        // old adapter's fragments were cleared above.
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(3);
        // Restarts the slider ticker so it works against the adapter just set.
        startSliderTimer();

    }




    @Override
    public void showMessage(String message) {
        Refresh.setRefreshing(false);
        AppUtils.showSnackbar(activity, toolbar_back, message);

    }

    @Override
    public void hideLoading() {
        // GONE removes the loading overlay from the layout entirely, not just from view.
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void onProductClick(ShopNewCategory.Products products) {
        Navigator.openActivityWithProduct(activity, ShopProductDetailActivity.class, false, products);

    }

    @Override
    public void showCarTypeCategories(ShopCarTypeCategory shopCarTypeCategory) {
        Refresh.setRefreshing(false);
        if (carTypeAdapter != null)carTypeAdapter.clear();
        // Stores the results, then passes the car-type list to the adapter that was just cleared.
        carTypeCategory = shopCarTypeCategory.getResults();
        carTypeAdapter.setCarTypes(carTypeCategory.getCar_types());
    }

    @Override
    public void showNewCategories(ShopNewCategory shopNewCategory) {
        Refresh.setRefreshing(false);
        if (newCategoryAdapter != null)newCategoryAdapter.clear();
        // Stores the results and gives the adapter the product list, which is then shown in the
        // new-category row.
        newCategory = shopNewCategory.getResults();
        newCategoryAdapter.setProducts(newCategory.getProducts());
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // Back navigation closes the screen with the slide transition from AppUtils instead of
        // calling super.onBackPressed().
        AppUtils.closeWithSlide(activity);
    }

    @Override
    public void onClick(View v) {
        // R.id.toolbar_menu is the view bound as toolbar_back, and R.id.fr is the view bound as
        // searchBox.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;

            case R.id.fr:
                Navigator.openActivity(activity, ShopSearchActivity.class, false);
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
        // Loads still pending go on across a pause; releaseResources disposes them at destroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls presenter.onStart on every resume, not only the first one.
        presenter.onStart();
    }

    // Moves to the next slide, wrapping back to the first one
    class SliderTask extends TimerTask {

        @Override
        public void run() {

            runOnUiThread(() -> {
                // With 3 pages, the ticks show pages 0, 1 and 2; currentSlide is then 3, which
                // equals getCount(), so the next tick resets it to 0.
                if (currentSlide == pagerAdapter.getCount())
                    currentSlide = 0;

                // Shows currentSlide, then increments it, so the index reaches the page count
                // before the reset above.
                viewPager.setCurrentItem(currentSlide++, true);
            });

        }
    }

}
