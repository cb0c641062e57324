/*
 * Runs a product search screen: each edit of the search field posts a search request to the
 * presenter 100 ms later. The presenter answers through showProducts, showMessage or
 * showServerError. Results fill a three-column grid backed by ProductListAdapter, and an empty
 * view takes the grid's place when nothing comes back. Tapping a product opens
 * ShopProductDetailActivity with that product. prepareView must run before initViews, because the
 * views and listeners set up there use activity and presenter.
 */
package co.brivedex.NiroGostaran.features.activity.shop.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.ProductListAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.shop.detail.ShopProductDetailActivity;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.model.shop.SearchKeyRequest;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

public class ShopSearchActivity extends BaseActivity implements View.OnClickListener,
        ShopSearchView, ProductListAdapter.OnProductClickListener {
    TextView toolbar_title;
    ImageView toolbar_back;
    ImageView toolbar_search;
    EditText edtSearch;
    RecyclerView rvSearch;
    AVLoadingIndicatorView layout_loading;
    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;
    Button empty_btn;

    String titlePage;


    private ShopSearchActivity activity;
    private ShopSearchPresenter presenter;
    /**
     * Replaced by a new adapter on every showProducts call that gets past the null check, and null
     * until then.
     */
    private ProductListAdapter productAdapter;



    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }


    private void setupViews() {
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);

        toolbar_title.setText(titlePage);

        // GridLayout setup
        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        // GridLayoutManager is a LinearLayoutManager subclass, so it fits this variable; the 3 is
        // the column count, and rows scroll vertically.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearch.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself.
        rvSearch.setHasFixedSize(true);
    }

    private void setupListeners() {
        toolbar_back.setOnClickListener(this);
        toolbar_search.setOnClickListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit posts its own delayed search and none is removed, so typing four letters
            // sends four requests. Each presenter.search clears the subscription before it, so
            // once all have fired only the last request is still subscribed.
            @Override
            public void afterTextChanged(Editable s) {
                // search with the current text after a short delay
                new Handler().postDelayed(() -> {
                    // s.toString() runs when the delayed task fires, so it reads the field's text
                    // at that moment; fast typing can send the same text more than once.
                    presenter.search(SearchKeyRequest.of(s.toString()));
                }, 100);
            }


        });
    }

    // 0: no results, 1: no connection, 2: results shown
    private void showEmptyState(int type) {
        empty_view.setVisibility(View.VISIBLE);


        // Only type 0 hides the grid; type 1 swaps the image and text but leaves rvSearch visible
        // or hidden as it was.
        if (type == 0) {
            rvSearch.setVisibility(View.GONE);

            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activity.getResources().getString(R.string.searchEmpty));
        } else if (type == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (type == 2) {
            empty_view.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void prepareView() {
        activity = this;

        // The presenter's constructor calls setPresenter with itself, so presenter holds the same
        // object either way.
        presenter = new ShopSearchPresenterImpl(activity, this, ShopSearchRepositoryImpl.getInstance());

    }

    @Override
    public void releaseResources() {
        // ShopSearchPresenterImpl clears rather than disposes its container, so a search issued
        // afterwards would still subscribe normally.
        presenter.onStop();
    }

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity,
                toolbar_back,
                activity.getResources().getString(R.string.serverErorr));
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
        setupListeners();
    }

    @Override
    public void setPresenter(ShopSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProductClick(ShopNewCategory.Products product) {
        Navigator.openActivityWithProduct(activity, ShopProductDetailActivity.class, false, product);
    }

    @Override
    public void showProducts(ShopNewCategory products) {
        // The old adapter is emptied before any branch, so a null or empty answer leaves no
        // earlier products in it.
        if (productAdapter != null)
            productAdapter.clearProducts();

        if (products.getResults() == null) {
            showEmptyState(0);
            return;
        }

        productAdapter = new ProductListAdapter(Glide.with(activity), products.getResults().getProducts()
        );
        productAdapter.setListener(this);

        // The adapter is built even for an empty list, but it is attached to rvSearch only when at
        // least one product came back; with zero products, showEmptyState(0) hides the grid
        // instead.
        if (products.getResults() != null && products.getResults().getProducts().size() > 0) {
            showEmptyState(2);

            rvSearch.setAdapter(productAdapter);
        } else showEmptyState(0);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbar(activity, toolbar_back, message);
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
    public void onBackPressed() {
        // Back is handed to AppUtils.closeWithSlide alone; super.onBackPressed is not called here.
        AppUtils.closeWithSlide(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // toolbar_back is bound to R.id.toolbar_menu, so taps on the back arrow land in this
            // case.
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
        // A search still in flight goes on across a pause; releaseResources drops it at destroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.onStart is empty in ShopSearchPresenterImpl, so resuming starts no search on
        // its own.
        presenter.onStart();
    }
}
