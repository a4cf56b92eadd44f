/*
 * Feeds a view pager from two parallel lists: the page at each position is the fragment at that
 * index, and its title is the string at the same index. Both lists are held as given, so they must
 * stay the same length and order.
 */
package com.garnevio.cashtree.base;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<String> mTitleList;
    private List<BaseFragment> mFragmentList;

    public BaseFragmentAdapter(
            FragmentManager fm,
            List<BaseFragment> fragmentList,
            List<String> titleList
    ) {
        super(fm);
        fragmentManager = fm;
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so the pager shows nothing rather than failing.
        return (mFragmentList == null) ? 0 : mFragmentList.size();
    }

    /**
     * The empty body means pager state handed back by the system is not applied by this adapter.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Assumes the title list is non-null and has an entry for every fragment position.
        return mTitleList.get(position);
    }
}
