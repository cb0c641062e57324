/*
 * Backs a ViewPager with a fragment list supplied by the caller. Page count and page lookup read
 * that list directly, so the adapter shares the caller's list rather than holding its own copy.
 */
package co.brivedex.NiroGostaran.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentListPagerAdapter(@NonNull final FragmentManager fragmentManager, final List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Empties the shared list, which also empties the caller's list, and then tells the pager that
     * the page count has changed.
     */
    public void clearFragments() {
        fragments.clear();
        notifyDataSetChanged();
    }
}
