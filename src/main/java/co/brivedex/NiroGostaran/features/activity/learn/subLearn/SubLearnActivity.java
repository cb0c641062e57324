/*
 * Lists the posts of one learning category and lets the user filter them by title. prepareView
 * creates a SubLearnPresenterImpl over the remote repository. initViews reads the category id and
 * name from the intent extras and asks the presenter to load that category. The presenter reports
 * back through the SubLearnView callbacks: loading, list, message or server error. The full result
 * is kept in posts so the search box can filter it locally. Tapping a post opens
 * DetailLearnActivity with it. searchOpen is shared by the search icon and the back key so that
 * both toggle the same state.
 */
package co.brivedex.NiroGostaran.features.activity.learn.subLearn;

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

import com.bumptech.glide.Glide;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.adapters.SubLearnCategoryAdapter;
import co.brivedex.NiroGostaran.features.activity.BaseActivity;
import co.brivedex.NiroGostaran.features.activity.learn.detailLearn.DetailLearnActivity;
import co.brivedex.NiroGostaran.model.Learn.CategoryIdList;
import co.brivedex.NiroGostaran.model.Learn.SubCategory;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class SubLearnActivity extends BaseActivity implements View.OnClickListener, SubLearnView, SubLearnCategoryAdapter.OnPostClickListener {

    private SubLearnActivity hostActivity;
    private SubLearnCategoryAdapter categoryAdapter;
    private SubLearnPresenter presenter;
    /**
     * True while the search field is shown; the search icon toggles it and back clears it.
     */
    private boolean searchOpen = false;
    /**
     * The full, unfiltered result of the last non-empty load; filtering always starts from it, so
     * deleting query text brings items back.
     */
    private List<SubCategory.Posts> posts = new ArrayList<>();
    /**
     * Reset to the single id from the extras before each load.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    TextView toolbar_title, txt_sq_next, empty_title1, empty_title2;
    ImageView toolbar_back, toolbar_search, empty_image;
    EditText edtSearch;
    RecyclerView rvSubLearn;
    View empty_view;
    String titlePage;
    RelativeLayout layout_loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_learn;

    }

    @Override
    public void prepareView() {
        hostActivity = this;
        // The presenter's constructor also calls setPresenter with itself, so the field ends up
        // holding that same object.
        presenter = new SubLearnPresenterImpl(hostActivity, this, RemoteSubLearnRepository.getInstance());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Needs the presenter from prepareView(), because it may start loading at once.
        setupViews();

        setupListeners();
    }

    @Override
    public void releaseResources() {
        // Cancels any request still in flight when the screen is destroyed.
        presenter.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() does nothing in SubLearnPresenterImpl; loading is triggered from initViews.
        presenter.start();
    }

    /**
     * Hides the keyboard and fades the field out; the title and back icon return only when the
     * fade ends.
     */
    private void closeSearch() {
        AppUtils.hideKeyboard(hostActivity);
        Animation shrink = AnimationUtils.loadAnimation(hostActivity, android.R.anim.fade_out);
        edtSearch.startAnimation(shrink);
        shrink.setAnimationListener(new Animation.AnimationListener() {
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

    private void setupViews() {
        toolbar_back.setImageResource(R.drawable.ic_action_keyboard_backspace);
        toolbar_search.setVisibility(View.VISIBLE);

        toolbar_title.setText(titlePage);

        rvSubLearn.setLayoutManager(new LinearLayoutManager(hostActivity));

        // Without extras nothing is requested, and neither the list nor the empty view is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 if "id" is absent, and that 0 is then sent as the category id.
            int id = bundle.getInt("id");
            txt_sq_next.setText(bundle.getString("key"));

            selectedIds.clear();
            selectedIds.add(id);

            presenter.loadSubCategories(CategoryIdList.of(selectedIds));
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
                // Nothing is filtered until a non-empty load has set posts; by then showCategories
                // has also created categoryAdapter.
                if (posts != null && posts.size() > 0) {
                    List<SubCategory.Posts> filteredPosts = filterPosts(posts, s.toString());
                    categoryAdapter.updatePosts(filteredPosts);
                    // Jumps back to the top so the first match is visible after the list shrinks.
                    rvSubLearn.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * The title and back icon are hidden as the grow animation starts, and the field becomes
     * visible when it ends.
     */
    private void openSearch() {
        Animation grow = AnimationUtils.loadAnimation(hostActivity, R.anim.grow_out);

        edtSearch.startAnimation(grow);
        grow.setAnimationListener(new Animation.AnimationListener() {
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

    /**
     * Case-insensitive substring match on titles. For example, the query "OIL" keeps "Engine oil
     * change". An empty query matches every post. A post with a null title would throw.
     */
    private List<SubCategory.Posts> filterPosts(List<SubCategory.Posts> posts, String query) {
        String lowerCaseQuery = query.toLowerCase();

        final List<SubCategory.Posts> filteredModelList = new ArrayList<>();

        for (SubCategory.Posts item : posts) {
            final String title = item.getTitle().toLowerCase();
            if (title.contains(lowerCaseQuery)) {
                filteredModelList.add(item);
            }
        }
        return filteredModelList;
    }

    /**
     * State 0 means no posts, 1 means no internet, and 2 hides the empty view. Any other value
     * shows the view with whatever it last held. empty_title2 is never changed here.
     */
    private void showEmptyState(int state) {
        empty_view.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                empty_image.setImageResource(R.drawable.empty_report);
                empty_title1.setText(hostActivity.getResources().getString(R.string.subLearnEmpty));
                break;
            case 1:
                empty_image.setImageResource(R.drawable.net);
                empty_title1.setText(hostActivity.getResources().getString(R.string.nointernet));
                break;
            case 2:
                empty_view.setVisibility(View.GONE);
                break;
        }
    }

    //#########################################---VIEWS---#########################################
    @Override
    public void showServerError() {
        // The snackbar is anchored to the back icon.
        AppUtils.showSnackbar(hostActivity, toolbar_back, hostActivity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void setPresenter(SubLearnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPostClick(SubCategory.Posts model) {
        // Opens DetailLearnActivity for the clicked post through Navigator.
        Navigator.openActivityWithPost(hostActivity, DetailLearnActivity.class, false, model);
    }

    @Override
    public void showCategories(SubCategory model) {
        // The previous adapter is emptied before a new result replaces or hides it.
        if (categoryAdapter != null)
            categoryAdapter.clearPosts();
        // Assumes getResults and its post list are non-null on a successful response.
        if (model.getResults().getPosts().size() > 0) {

            showEmptyState(2);
            posts = model.getResults().getPosts();
            categoryAdapter = new SubLearnCategoryAdapter(Glide.with(hostActivity), model.getResults().getPosts());
            categoryAdapter.setListener(this);
            rvSubLearn.setAdapter(categoryAdapter);
        } else {
            showEmptyState(0);
        }
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.showSnackbar(hostActivity, toolbar_back, msg);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }
    //#########################################---//VIEWS---#########################################


    @Override
    public void onBackPressed() {
        // While search is open, back only closes the search field and does not leave the screen.
        if (searchOpen) {
            searchOpen = false;
            closeSearch();
        } else {
            super.onBackPressed();
            AppUtils.closeWithSlide(hostActivity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // R.id.toolbar_menu is the view bound to toolbar_back.
            case R.id.toolbar_menu:
                onBackPressed();
                break;
            case R.id.toolbar_search:
                if (!searchOpen) {
                    searchOpen = true;
                    openSearch();
                } else {
                    searchOpen = false;
                    closeSearch();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


}
