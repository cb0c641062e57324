/*
 * Hosts a navigation drawer whose items are plain layouts handled in onClick rather than menu
 * entries. onCreate sets the layout, keeps a self reference, binds the views and then registers
 * listeners, in that order, because setListeners dereferences the fields that bindViews fills.
 * Each item opens its target through Navigator or AppUtils, and most items then close the drawer.
 * The back key closes an open drawer before leaving the activity. attachBaseContext wraps the
 * context with ViewPump so inflation goes through its interceptors.
 */
package co.brivedex.NiroGostaran.customview;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import co.brivedex.NiroGostaran.R;
import co.brivedex.NiroGostaran.features.activity.shop.category.ShopCategoryActivity;
import co.brivedex.NiroGostaran.features.activity.web.WebActivity;
import co.brivedex.NiroGostaran.features.fragment.inbox.FragmentInbox;
import co.brivedex.NiroGostaran.utils.AppUtils;
import co.brivedex.NiroGostaran.utils.Navigator;

import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity with a slide-out navigation drawer. Drawer items open web pages, the shop, the inbox
 * fragment or the sign-out dialog.
 */
public class DrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Row layouts inside the drawer; each one is registered with this activity as its click
     * listener.
     */
    private LinearLayout guideItem, rollsItem, aboutItem, contactItem, exitItem, msgItem, shopItem;
    /**
     * Set to this in onCreate; onClick passes it as the Context for navigation and dialogs.
     */
    private DrawerActivity activity;
    private ImageView menuButton;
    /**
     * Protected, so subclasses can reach the drawer and the profile header views.
     */
    protected DrawerLayout drawerLayout;
    protected TextView profileText;
    protected ImageView avatarImage;
    protected ConstraintLayout profileLayout;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves an empty options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    private void bindViews() {
        // Each id must exist in layout_slide_menu. A missing id leaves its field null, and
        // setListeners then throws a NullPointerException on it.
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_drawer_container);
        guideItem = findViewById(R.id.nv_guide);
        rollsItem = findViewById(R.id.nv_Rolls);
        aboutItem = findViewById(R.id.nv_about);
        contactItem = findViewById(R.id.nv_contact);
        exitItem = findViewById(R.id.nv_Exit);
        msgItem = findViewById(R.id.nv_msg);
        shopItem = findViewById(R.id.nv_shop);
        profileText = findViewById(R.id.txtProfile);
        menuButton = findViewById(R.id.toolbar_menu);
        TextView settingProfileText = findViewById(R.id.txtSettingProfile);
        avatarImage = findViewById(R.id.imgAvatar);
        profileLayout = findViewById(R.id.ConstraintLayout);
    }

    private void setListeners() {
        menuButton.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        contactItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
        rollsItem.setOnClickListener(this);
        guideItem.setOnClickListener(this);
        msgItem.setOnClickListener(this);
        shopItem.setOnClickListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        menuItem.getItemId();

        // Whatever item is selected, this only closes the drawer and reports the selection as
        // handled.
        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context has to be attached here, before any view is inflated, for ViewPump
        // to intercept inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the activity
        // handle back as usual.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                // the menu button only closes an open drawer
                if (!drawerLayout.isDrawerOpen(GravityCompat.START))
                    return;
                break;
            case R.id.nv_msg:
                // A new FragmentInbox instance is created on each tap.
                AppUtils.replaceFragment(activity, R.id.root_frame, new FragmentInbox(), "FragmentInbox", true);
                break;
            case R.id.nv_guide:
                // Each web item passes a title string and a URL string from resources to
                // WebActivity. Adding a page needs a new id case, a string pair, a lookup in
                // bindViews and a listener in setListeners.
                Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false,
                        activity.getResources().getString(R.string.guide),
                        activity.getResources().getString(R.string.guideUrl));
                break;
            case R.id.nv_Rolls:
                Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false,
                        activity.getResources().getString(R.string.rolls),
                        activity.getResources().getString(R.string.rollsUrl));
                break;
            case R.id.nv_about:
                Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false,
                        activity.getResources().getString(R.string.about),
                        activity.getResources().getString(R.string.aboutUrl));
                break;
            case R.id.nv_contact:
                Navigator.openActivityWithTitleAndUrl(activity, WebActivity.class, false,
                        activity.getResources().getString(R.string.contact),
                        activity.getResources().getString(R.string.contactUrl));
                break;
            case R.id.nv_shop:
                Navigator.openActivity(activity, ShopCategoryActivity.class, false);
                break;
            case R.id.nv_Exit:
                // Returns rather than breaking, so the drawer is not closed while the sign-out
                // dialog shows.
                AppUtils.showSignOutDialog(activity);
                return;
            default:
                // Clicks from profileLayout land here and do nothing, because no case matches its
                // id.
                return;
        }
        // Reached only by the menu button when its check passes, the inbox item, the four
        // web-page items and the shop item.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_slide_menu);
        // Must be set before any click can arrive, because onClick uses it for every action.
        activity = this;
        bindViews();
        setListeners();
    }
}
