/*
 * Supplies one SimCardFragment per account to a ViewPager and also serves as its page transformer,
 * shrinking each card by how far it sits from the center. setAccounts must be called before the
 * pager asks for pages, because getCount and getItem both read the list size.
 */
package com.garnevio.cashtree.module.login.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.bean.SimAccountData;
import com.garnevio.cashtree.module.login.ui.LoginActivity;
import com.garnevio.cashtree.module.login.ui.SimCardFragment;
import com.garnevio.cashtree.module.login.ui.SimCardLayout;

import java.util.List;

public class SimCardPagerAdapter extends FragmentPagerAdapter implements ViewPager.PageTransformer {

    private List<SimAccountData> accounts;
    private FragmentManager fragmentManager;
    private LoginActivity activity;
    private float scale;

    public SimCardPagerAdapter(LoginActivity activity, FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
        this.activity = activity;
    }

    public void setAccounts(List<SimAccountData> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    /**
     * The first page starts at full size and the others at 0.7, which is what transformPage gives
     * a page one slot from center (1 - 1 * 0.3). The scale field only carries this value to
     * newInstance.
     */
    @Override
    public Fragment getItem(int position) {
        // make the first pager bigger than others
        if (position == 0)
            scale = 1f;
        else
            scale = 0.7f;

        // Since getCount equals the list size, the modulo leaves any in-range position unchanged,
        // e.g. 2 % 3 = 2.
        position = position % accounts.size();
        return SimCardFragment.newInstance(activity, position, scale);
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public void transformPage(View page, float position) {
        SimCardLayout myLinearLayout = (SimCardLayout) page.findViewById(R.id.sim_card_root);
        // Scale drops by 0.3 per page of offset on either side: an offset of 0.5 gives 0.85, and
        // -2 gives 0.4.
        float scale = position > 0 ? (1 - position * 0.3f) : (1 + position * 0.3f);

        // Beyond about 3.33 pages of offset the formula goes negative, so it is clamped to 0.
        if (scale < 0)
            scale = 0;

        myLinearLayout.setScaleBoth(scale);
    }
}
