/*
 * Shows one shop product passed in through the intent and lets the user order it. prepareView
 * unwraps the product and creates the presenter. initViews then fills the text views and the image
 * slider and registers the click listeners. The order button opens a dialog whose confirmation
 * sends a one-item basket request through the presenter. A successful reply closes the dialog and
 * opens the address list with the basket results, and releaseResources stops the slide timer and
 * disposes any pending request.
 */
package co.brivedex.NiroGostaran.features.activity.shop.detail;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.FragmentListPagerAdapter;
import co.brivedex.NiroGostaran.customview.dialog.SendBasketDialog;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.shop.address.AddressListActivity;
import co.brivedex.NiroGostaran.features.fragment.slider.SliderBundlLearnFragment;
import co.brivedex.NiroGostaran.model.shop.Basket;
import co.brivedex.NiroGostaran.model.shop.BasketRequest;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShopProductDetailActivity extends BaseActivity implements View.OnClickListener, DetailView, SendBasketDialog.SendBasketListener {


    TextView toolbar_title;
    ImageView toolbar_back;

    ImageView toolbar_search;

    TextView txtPrice;
    TextView txtProductTitle;
    TextView txtDetailAmper;
    TextView txtDetailGroup;
    TextView txtDetailDesc;

    ViewPager viewPager;
    RelativeLayout layer_next;
    RelativeLayout layout_loading;

    private ShopProductDetailActivity activity;

    String titlePage, strAmper, strDesc, strModel;

    private DetailPresenter presenter;

    /**
     * The product unwrapped from the "model" extra may be null; in that case the detail fields and
     * slider are left unfilled and confirming does nothing.
     */
    private ShopNewCategory.Products product;
    private FragmentListPagerAdapter sliderAdapter;
    private List<BasketRequest.CartItem> basketItems = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int slideUnits = 5;
    /**
     * Index of the next page to show; it is read and written only inside AutoSlideTask's UI-thread
     * runnable.
     */
    private int currentSlide = 0;
    private SendBasketDialog cartForm;
    /**
     * Stays null unless startAutoSlide ran, which happens only when a product is present, so
     * releaseResources checks it before cancelling.
     */
    private Timer slideTimer;


    @Override
    public void prepareView() {
        activity = this;
        product = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("model"));
        // The presenter constructor also calls setPresenter with itself, so the field is assigned
        // the same object twice.
        presenter = new DetailPresenterImpl(activity, this, BasketRepositoryImpl.getInstance());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        showProduct();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_product;
    }

    @Override
    public void releaseResources() {
        // Without this, the timer thread would keep posting slide changes after the screen is
        // gone.
        if (slideTimer != null) slideTimer.cancel();
        presenter.onDestroy();
    }


    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));

    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }


    @SuppressLint("SetTextI18n")
    private void showProduct() {

        // Created before the product check so that onConfirm and showBasket have a dialog to use
        // even when there is no product.
        cartForm = new SendBasketDialog(activity, this);

        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);
        toolbar_title.setText(titlePage);


        if (product != null) {

            txtProductTitle.setText(product.getName());

            txtDetailAmper.setText(strAmper + " " + product.getAmperage().getTitle());
            // The sale price is formatted by AppUtils.formatNumber and followed by a fixed suffix.
            txtPrice.setText(AppUtils.formatNumber(String.valueOf(product.getPrice_object().getSale_price())) + " تومان ");
            // The group line is shown only when the product has a group; otherwise it is hidden
            // and given a single space.
            txtDetailGroup.setVisibility(product.getProduct_group() != null ? View.VISIBLE : View.GONE);
            txtDetailGroup.setText(product.getProduct_group() != null ? strModel + " " + product.getProduct_group().getName() : " ");
            // A null or empty brief description hides the line and blanks its text; otherwise the
            // description follows its label.
            txtDetailDesc.setVisibility(product.getBrief_description() == null || product.getBrief_description().equals("") ? View.GONE : View.VISIBLE);
            txtDetailDesc.setText(product.getBrief_description() == null || product.getBrief_description().equals("") ? "" : strDesc + " " + product.getBrief_description());

            // Old slider fragments are dropped before the single cover fragment is added, so the
            // pager holds exactly one page.
            if (sliderAdapter != null) sliderAdapter.clearFragments();
            fragments.clear();

            fragments.add(SliderBundlLearnFragment.newInstance(product.getId(), "", product.getCover()));

            sliderAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(sliderAdapter);
            viewPager.setOffscreenPageLimit(3);

            startAutoSlide();
        }

    }

    private void setListeners() {
        toolbar_back.setOnClickListener(this);
        toolbar_search.setOnClickListener(this);
        layer_next.setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        AppUtils.closeWithSlide(activity);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The back arrow is bound to the toolbar_menu id, so this case handles it.
            case R.id.toolbar_menu:
                onBackPressed();
                break;

            case R.id.layer_next:
                cartForm.show();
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
        // A pending basket request goes on across a pause; releaseResources disposes it at
        // destroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void setPresenter(DetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onConfirm() {
        // Without a product there is nothing to put in the basket.
        if (product == null) return;
        if (cartForm.isCodeFilled()) {
            // Clearing the list first stops repeated confirmations from piling up items, so each
            // request carries one CartItem for this product.
            basketItems.clear();
            basketItems.add(new BasketRequest.CartItem(product.getId(), 1));
            presenter.loadBasket(BasketRequest.create(1, cartForm.getCodeNumber(), basketItems));
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.check_inputs) + "", Toast.LENGTH_LONG).show();
        }


    }


    @Override
    public void showBasket(Basket basket) {
        // The dialog is closed first, then the old-product amperage code is read from it again and
        // handed to the address screen.
        cartForm.cancel();
        Navigator.openActivityWithBasket(activity, AddressListActivity.class, false, basket.getResults(), cartForm.getCodeNumber());

    }

    @Override
    public void showError(String message) {
        AppUtils.showSnackbar(activity, toolbar_back, message);
    }


    // Moves the slider to the next page, wrapping around after the last one
    class AutoSlideTask extends TimerTask {

        @Override
        public void run() {

            // A TimerTask runs on the timer's background thread, so the page change is posted to
            // the UI thread.
            runOnUiThread(() -> {
                // With one page the count is 1. The first run shows page 0 and moves the index to
                // 1, and the next run resets it to 0 and shows page 0 again, so the pager stays on
                // its only page.
                if (currentSlide == sliderAdapter.getCount())
                    currentSlide = 0;
                viewPager.setCurrentItem(currentSlide++, true);
            });
        }
    }

    private void startAutoSlide() {
        // The first run is immediate, then it repeats every 5 × 2500 = 12500 ms until the screen is
        // destroyed.
        slideTimer = new Timer();
        slideTimer.scheduleAtFixedRate(new AutoSlideTask(), 0, slideUnits * 2500);
    }
}
