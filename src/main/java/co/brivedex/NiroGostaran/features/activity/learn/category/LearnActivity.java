/*
 * Shows the learning screen: a slider of items across the top that pages itself on a timer, and a
 * list of categories below it that a toolbar search box filters by name. On initViews the activity
 * asks the presenter for the slider items, then asks for the categories 50 ms later. The presenter
 * answers through showSliders, showCategories, showError or showServerError. The full category
 * list is kept in categories, so each search filters the whole set rather than the last result.
 * Tapping a category opens SubLearnActivity, and back closes the search first if it is open.
 */
package co.brivedex.NiroGostaran.features.activity.learn.category;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.FragmentListPagerAdapter;
import co.brivedex.NiroGostaran.adapters.LearnCategoryAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.learn.subLearn.SubLearnActivity;
import co.brivedex.NiroGostaran.features.fragment.slider.SliderBundlLearnFragment;
import co.brivedex.NiroGostaran.model.Learn.CategoryLearn;
import co.brivedex.NiroGostaran.model.Learn.CategoryLearn.Categories;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import d.app.model.ListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LearnActivity extends BaseActivity implements View.OnClickListener, LearnView, LearnCategoryAdapter.CategoryClickListener {

    ImageView toolbar_back, toolbar_search;
    TextView toolbar_title;
    ViewPager viewPager;
    RecyclerView rvLearn;
    String titlePage;
    private LearnCategoryAdapter categoryAdapter;
    private LearnActivity activity;
    private LearnPresenter presenter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Used only to set the timer period: 5 × 2500 gives one page change every 12500 ms.
     */
    private int sliderCount = 5;
    /**
     * Index of the next page the timer will show; it wraps to 0 once it reaches the adapter's page
     * count.
     */
    private int currentSlide = 0;
    /**
     * True while the search box is open; onClick and onBackPressed flip it and then call
     * openSearch or closeSearch to match.
     */
    private boolean searchVisible = false;
    EditText edtSearch;
    /**
     * Unfiltered categories from the last load, which the search filter always works from.
     */
    private List<Categories> categories = new ArrayList<>();


    RelativeLayout layout_loading;
    private FragmentListPagerAdapter sliderAdapter;
    private Timer sliderTimer;

    @Override
    public void prepareView() {
        activity = LearnActivity.this;
        // The presenter's constructor also calls setPresenter with itself, so this field is set
        // twice to the same object.
        presenter = new LearnPresenterImpl(activity, this, LearnRemoteRepository.getInstance());


    }

    @Override
    public void releaseResources() {
        // Cancels the slider and category requests still in flight when the screen is destroyed.
        presenter.onPause();
        // The slider's timer stops with the screen.
        if (sliderTimer != null)
            sliderTimer.cancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learn;
    }

    @Override
    public void showServerError() {
        AppUtils.showSnackbar(activity, toolbar_back, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        setupViews();

        setupListeners();

        presenter.getSlider();

        // Categories are requested on the main thread 50 ms after the slider request, so the two
        // calls go out in that order.
        new Handler().postDelayed(() -> presenter.loadCategories(), 50);

    }

    @Override
    public void setPresenter(LearnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCategoryClick(Categories category) {

        // Passes the clicked category's id and name to SubLearnActivity through Navigator.
        Navigator.openActivityWithId(activity, SubLearnActivity.class, false, category.getId(), category.getName());
    }

    @Override
    public void showCategories(CategoryLearn categoryLearn) {
        // A reload replaces the adapter, and clearing the old one first empties what it was
        // showing.
        if (categoryAdapter != null)
            categoryAdapter.clear();
        // Kept apart from the adapter so that the search can filter from the complete set.
        categories = categoryLearn.getResults().getCategories();
        categoryAdapter = new LearnCategoryAdapter(Glide.with(activity), categoryLearn.getResults().getCategories());
        categoryAdapter.setCallback(this);
        rvLearn.setAdapter(categoryAdapter);
    }

    @Override
    public void showSliders(ListResponse slider) {
        if (sliderAdapter != null)
            sliderAdapter.clearFragments();
        // The fragments are rebuilt on each load, one slide per result, each carrying that
        // result's id, name and image.
        fragments.clear();
        for (int i = 0; i < slider.getResults().size(); i++) {
            fragments.add(SliderBundlLearnFragment.newInstance(slider.getResults().get(i).getId(), slider.getResults().get(i).getName(), slider.getResults().get(i).getImage()));
        }
        sliderAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(sliderAdapter);
        // Keeps up to three pages on each side of the current one alive, so they are not recreated
        // while paging.
        viewPager.setOffscreenPageLimit(3);
        // Each new set of slides restarts the timer, so only one timer drives the pager.
        startSliderTimer();
    }

    @Override
    public void showError(String error) {
        AppUtils.showSnackbar(activity, toolbar_back, error);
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

        // Back with the search open only closes the search; the screen is left on the next back.
        if (searchVisible) {
            searchVisible = false;
            closeSearch();
        } else {
            super.onBackPressed();
            AppUtils.closeWithSlide(activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // toolbar_back is bound to the toolbar_menu id, so this case handles the back arrow.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.toolbar_search:
                if (!searchVisible) {
                    searchVisible = true;
                    openSearch();
                } else {
                    searchVisible = false;
                    closeSearch();
                }
                break;
        }
    }

    private void setupViews() {
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);
        toolbar_search.setVisibility(View.VISIBLE);
        // titlePage holds the learnTitle string, which is set during view binding.
        toolbar_title.setText(titlePage);
        rvLearn.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    // Starts the timer that auto-scrolls the slider, in place of the one an earlier load started.
    private void startSliderTimer() {
        if (sliderTimer != null)
            sliderTimer.cancel();
        sliderTimer = new Timer();
        // A delay of 0 moves to the first page at once; with sliderCount at 5, the period is 12500
        // ms.
        sliderTimer.scheduleAtFixedRate(new LearnActivity.SliderTimerTask(), 0, sliderCount * 2500);
    }

    class SliderTimerTask extends TimerTask {

        @Override
        public void run() {

            // TimerTask runs on the Timer's own thread, so the page change is posted to the UI
            // thread.
            runOnUiThread(() -> {

                // Example with 3 slides: ticks show pages 0, 1 and 2; on the next tick
                // currentSlide is 3, which equals the count, so it resets and page 0 shows again.
                if (currentSlide == sliderAdapter.getCount())
                    currentSlide = 0;

                viewPager.setCurrentItem(currentSlide++, true);

            });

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
                // Until categories arrive there is nothing to filter and categoryAdapter may still
                // be null, so typing does nothing.
                if (categories != null && categories.size() > 0) {
                    List<Categories> filteredCategories = filterCategories(categories, s.toString());
                    categoryAdapter.updateCategories(filteredCategories);
                    // Jumps back to the top so the first match is visible.
                    rvLearn.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * Case-insensitive substring match on the name, using the default locale and keeping the list
     * order. An empty query keeps every category, since every string contains the empty string.
     * For example, "PAN" keeps "Solar panel" and drops "Inverter".
     */
    private List<Categories> filterCategories(List<Categories> categories, String query) {
        query = query.toLowerCase();
        List<Categories> filteredList = new ArrayList<>();
        for (Categories category : categories) {
            if (category.getName().toLowerCase().contains(query)) {
                filteredList.add(category);
            }
        }
        return filteredList;
    }

    private void openSearch() {
        Animation anim;
        // The title and back arrow hide as the grow animation starts, and the search box becomes
        // visible only when it ends.
        anim = AnimationUtils.loadAnimation(activity, R.anim.grow_out);
        edtSearch.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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
        // The keyboard hides before the box fades out; the title and back arrow come back only
        // once the fade has finished.
        AppUtils.hideKeyboard(activity);
        Animation anim;
        anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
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
}
