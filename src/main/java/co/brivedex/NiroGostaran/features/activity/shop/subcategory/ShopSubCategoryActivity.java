/*
 * Lists the car types under one category, which arrives as the Parceler-wrapped "model" extra, and
 * lets the user narrow that list by title. The presenter fetches the types for the category id and
 * calls showCarTypes, which stores the full list in carTypes and builds the adapter. Typing in the
 * search field then filters that stored list locally. The search icon and back button move the
 * search field in and out with animations, tracked by searchVisible. Tapping a type opens
 * ShopProductListActivity with its id and title.
 */
package co.brivedex.NiroGostaran.features.activity.shop.subcategory;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.ShopSubCategoryAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.shop.product.ShopProductListActivity;
import co.brivedex.NiroGostaran.model.shop.ShopCarTypeCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ShopSubCategoryActivity extends BaseActivity implements View.OnClickListener, ShopSubCategoryView,
        ShopSubCategoryAdapter.OnCarTypeClickListener {

    TextView toolbar_title;
    ImageView toolbar_back;
    ImageView toolbar_search;
    EditText edtSearch;

    RecyclerView rvSubCategory;
    RelativeLayout layout_loading;

    View empty_view;
    TextView empty_title1;
    TextView empty_title2;
    ImageView empty_image;

    private ShopSubCategoryActivity activity;
    private ShopSubCategoryPresenter presenter;
    private ShopSubCategoryAdapter adapter;

    /**
     * Category chosen on the previous screen; supplies the page title, the id to load, and the
     * title and cover handed to the adapter.
     */
    private ShopCarTypeCategory.Car_types selectedCarType;
    /**
     * Flipped as soon as search mode is entered or left, before the animation finishes, so it
     * reflects where the screen is heading.
     */
    private boolean searchVisible = false;
    /**
     * Full list from the last non-empty load; it starts empty, so the text filter does nothing
     * until a load succeeds.
     */
    private java.util.List<ShopCarTypeCategory.Car_types> carTypes = new ArrayList<>();

    @Override
    public void prepareView() {
        activity = this;
        // initViews reads selectedCarType and calls presenter.loadCarTypes, so this method must
        // run first.
        presenter = new ShopCarTypePresenter(this, this, ShopSubCategoryRepositoryImpl.getInstance());
        // The result of Parcels.unwrap on the "model" extra. When it is null, no title is set and nothing
        // is loaded.
        selectedCarType = Parcels.unwrap(getIntent().getParcelableExtra("model"));
    }

    @Override
    public void releaseResources() {
        presenter.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_sub_category;
    }

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
        setupListeners();
    }

    @Override
    public void setPresenter(ShopSubCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupViews() {
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);

        toolbar_search.setVisibility(View.VISIBLE);

        // setup RecyclerView layout manager
        rvSubCategory.setLayoutManager(new LinearLayoutManager(activity));

        if (selectedCarType != null) {
            toolbar_title.setText(selectedCarType.getTitle());
            // A load is started only from here, so showCarTypes can rely on selectedCarType being
            // non-null.
            presenter.loadCarTypes(selectedCarType.getId());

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
                // carTypes becomes non-empty only together with a new adapter in showCarTypes, so
                // adapter is set inside this branch. Filtering always starts from the full list,
                // so deleting letters widens the results again.
                if (carTypes != null && carTypes.size() > 0) {
                    List<ShopCarTypeCategory.Car_types> filteredTypes = filterCarTypes(carTypes, s.toString());
                    adapter.updateCarTypes(filteredTypes);
                    // Jumps back to the top so the first match is in view after the list changes.
                    rvSubCategory.scrollToPosition(0);
                }
            }
        });
    }

    private void exitSearchMode() {
        // The keyboard hides at once, but the title and back arrow return only when the fade-out
        // ends; the typed text stays in the field.
        AppUtils.hideKeyboard(activity);

        Animation fadeOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
        edtSearch.startAnimation(fadeOut);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                edtSearch.setVisibility(View.GONE);
                toolbar_title.setVisibility(View.VISIBLE);
                toolbar_back.setVisibility(View.VISIBLE);
            }
        });
    }

    private void enterSearchMode() {
        // The title and back arrow disappear as the R.anim.grow_out animation starts, and the
        // field itself is marked visible only at its end.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.grow_out);
        edtSearch.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                toolbar_title.setVisibility(View.GONE);
                toolbar_back.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                edtSearch.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showCarTypes(ShopCarTypeCategory carTypes) {

        // The old adapter is emptied first, so an empty answer leaves no earlier types in it.
        if (adapter != null)
            adapter.clearCarTypes();

        // With at least one type, the stored list and the adapter are replaced together; with
        // zero, carTypes keeps its previous contents and only the empty state changes.
        if (carTypes.getResults().getCar_types().size() > 0) {
            showEmptyState(2);
            this.carTypes = carTypes.getResults().getCar_types();
            adapter = new ShopSubCategoryAdapter(Glide.with(activity),
                    this.carTypes,
                    selectedCarType.getTitle(),
                    selectedCarType.getCover());
            adapter.setListener(this);
            rvSubCategory.setAdapter(adapter);
        } else {
            showEmptyState(0);
        }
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
    public void onCarTypeClick(ShopCarTypeCategory.Car_types carType) {
        // Passes the tapped type's id and title on to the product list screen.
        Navigator.openActivityWithId(activity, ShopProductListActivity.class, false,
                carType.getId(), carType.getTitle());
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the search field is open, back closes it instead of leaving the screen.
        if (searchVisible) {
            searchVisible = false;
            exitSearchMode();
        } else {
            // Default back handling runs first, then AppUtils.closeWithSlide.
            super.onBackPressed();
            AppUtils.closeWithSlide(activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // toolbar_back is bound to R.id.toolbar_menu, so the back arrow goes through
            // onBackPressed and its searchVisible check.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.toolbar_search:
                // The same icon both opens and closes search, flipping searchVisible before the
                // animation runs.
                if (!searchVisible) {
                    searchVisible = true;
                    enterSearchMode();
                } else {
                    searchVisible = false;
                    exitSearchMode();
                }
                break;

        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 0: no sub categories, 1: no connection, 2: list shown
    private void showEmptyState(int type) {
        // No branch here changes rvSubCategory's visibility; type 2 only hides the empty view
        // again.
        empty_view.setVisibility(View.VISIBLE);

        if (type == 0) {
            empty_image.setImageResource(R.drawable.empty_report);
            empty_title1.setText(activity.getResources().getString(R.string.subCategoryEmpty));
        } else if (type == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (type == 2) {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive substring match on each title that keeps the input order and leaves the
     * input list untouched. Example: the query "Ab" becomes "ab", which keeps the title "Cab" and
     * drops "Bus". An empty query matches every title, so clearing the field restores the full
     * list.
     */
    private List<ShopCarTypeCategory.Car_types> filterCarTypes(List<ShopCarTypeCategory.Car_types> types, String query) {
        query = query.toLowerCase();
        List<ShopCarTypeCategory.Car_types> filteredTypes = new ArrayList<>();
        for (ShopCarTypeCategory.Car_types type : types) {
            if (type.getTitle().toLowerCase().contains(query)) {
                filteredTypes.add(type);
            }
        }
        return filteredTypes;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending load goes on across a pause; releaseResources disposes it at destroy.
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
