/*
 * Screen that shows the products of one shop category in a three-column grid and lets the user
 * filter them by name. During setup it reads the category id and title from the intent and asks
 * the presenter to load products. The result comes back through the ShopProductView callbacks,
 * which build a new adapter each time. The products field holds the last loaded list and is what
 * the search box filters. The searchOpen flag is shared by the search icon and back handling, so
 * the toolbar switches between the title and the search field.
 */
package co.brivedex.NiroGostaran.features.activity.shop.product;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.ProductListAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.shop.detail.ShopProductDetailActivity;
import co.brivedex.NiroGostaran.model.shop.CarTypesRequest;
import co.brivedex.NiroGostaran.model.shop.ShopNewCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class ShopProductListActivity extends BaseActivity implements View.OnClickListener, ShopProductView, ProductListAdapter.OnProductClickListener {

    TextView toolbar_title;
    ImageView toolbar_back;
    ImageView toolbar_search;
    EditText edtSearch;
    RecyclerView rvSubCategory;
    RelativeLayout layout_loading;

    private ShopProductPresenter presenter;
    private ShopProductListActivity activity;
    private ProductListAdapter adapter;
    private boolean searchOpen = false;

    /**
     * Starts empty and is replaced only in showProducts, so a non-empty list also means the
     * adapter has been created.
     */
    private List<ShopNewCategory.Products> products = new ArrayList<>();

    /**
     * Reused for each request; it is cleared before the category id is added, so it holds exactly
     * one id.
     */
    private ArrayList<Integer> categoryIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_sub_category;
    }

    @Override
    public void prepareView() {
        activity = this;
        // The presenter's constructor also calls setPresenter with itself, so both paths store the
        // same object. It must exist before initViews, because setupViews starts the load through
        // it.
        presenter = new ShopProductPresenterImpl(activity, this, ShopProductDataSourceImpl.getInstance());
    }

    @Override
    public void releaseResources() {
        // Clears the presenter's disposables, which drops any pending request so its callbacks no
        // longer reach this screen's views.
        presenter.unsubscribe();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
        setupListeners();
    }

    @Override
    public void setPresenter(ShopProductPresenter presenter) {
        this.presenter = presenter;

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
    public void showError() {
        AppUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void onProductClick(ShopNewCategory.Products data) {
        Navigator.openActivityWithProduct(activity, ShopProductDetailActivity.class, false, data);
    }

    @Override
    public void showProducts(ShopNewCategory result) {
        if (adapter != null) {
            adapter.clearProducts();
        }

        // Replaces the list that the search filter works on; every load builds a fresh adapter
        // instead of updating the old one.
        products = result.getResults().getProducts();
        adapter = new ProductListAdapter(com.bumptech.glide.Glide.with(activity), products);
        adapter.setListener(this);
        rvSubCategory.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showSnackbar(activity, toolbar_back, message);
    }

    private void setupViews() {
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);
        toolbar_search.setVisibility(View.VISIBLE);

        // GridLayoutManager extends LinearLayoutManager, so the three-column grid can be held in
        // this type and still take a vertical orientation.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSubCategory.setLayoutManager(gridLayoutManager);
        rvSubCategory.setHasFixedSize(true);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing id reads as 0, the Bundle default for getInt; the key extra becomes the
            // toolbar title.
            int id = bundle.getInt("id");
            String name = bundle.getString("key");
            toolbar_title.setText(name);
            categoryIds.clear();
            categoryIds.add(id);
            presenter.loadProducts(CarTypesRequest.of(categoryIds));
        }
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

            @Override
            public void afterTextChanged(Editable s) {
                // The guard also keeps adapter non-null, because products becomes non-empty only
                // after showProducts has created the adapter.
                if (products != null && products.size() > 0) {
                    // For example, typing "Oil" keeps a product named "Engine oil filter";
                    // clearing the box matches every product, since any string contains an empty
                    // one.
                    final List<ShopNewCategory.Products> filteredModelList = filterProducts(products, s.toString());

                    adapter.updateProducts(filteredModelList);
                    // Jumps back to the top so the first match is visible after the list changes
                    // size.
                    rvSubCategory.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search field and leaves the screen only when search is already
        // closed.
        if (searchOpen) {
            searchOpen = false;
            closeSearch();
        } else {
            super.onBackPressed();
            AppUtils.closeWithSlide(activity);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The back icon is bound to the toolbar_menu id, so its clicks arrive here under that id.
        if (id == R.id.toolbar_menu) {
            onBackPressed();
        } else if (id == R.id.toolbar_search) {
            // Each tap on the search icon flips searchOpen and runs the matching animation.
            if (!searchOpen) {
                searchOpen = true;
                openSearch();
            } else {
                searchOpen = false;
                closeSearch();
            }
        }
    }

    private void openSearch() {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.grow_out);
        edtSearch.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The title and back icon disappear as the grow animation begins; the search field
                // becomes visible only when it ends.
                toolbar_title.setVisibility(View.GONE);
                toolbar_back.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                edtSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void closeSearch() {
        // The keyboard is hidden before the fade-out starts; the title and back icon come back
        // only when the fade ends.
        AppUtils.hideKeyboard(activity);
        Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        edtSearch.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                edtSearch.setVisibility(View.GONE);
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_back.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Case-insensitive substring match on product names; it returns a new list and leaves the
     * source list unchanged.
     */
    private List<ShopNewCategory.Products> filterProducts(List<ShopNewCategory.Products> models, String query) {
        query = query.toLowerCase();

        final List<ShopNewCategory.Products> filteredModelList = new ArrayList<>();
        for (ShopNewCategory.Products model : models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending load goes on across a pause; releaseResources disposes it at destroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        // With ShopProductPresenterImpl this call does nothing, since its subscribe is empty; the
        // product load starts from setupViews instead.
        presenter.subscribe();
    }
}
