/*
 * ViewPager2 adapter whose page set depends on tabKind: 0 gives a two-page earn set, any other
 * value a three-page wallet history set. Page count and fragment choice both branch on the same
 * field, so they must be changed together.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginFragment;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment;
import com.garnevio.cashtree.ui.main.wallet.HistoryCttTransactionFragment;
import com.garnevio.cashtree.ui.main.wallet.HistoryPointTransactionFragment;
import com.garnevio.cashtree.ui.main.wallet.HistoryTransactionFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class EarnPagerAdapter extends FragmentStateAdapter {
    public final int tabKind;

    @Override
    public final int getItemCount() {
        // Values: tabKind 0 gives 2 pages; for instance 1 or 5 gives 3.
        switch (tabKind) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (tabKind) {
            case 0:
                // Page 0 is PremiumFragment, page 1 DailyLoginFragment; any other index also falls
                // back to PremiumFragment.
                if (i == 0) {
                    return new PremiumFragment();
                } else if (i != 1) {
                    return new PremiumFragment();
                } else {
                    return new DailyLoginFragment();
                }
            default:
                // Pages 0, 1 and 2 are point, transaction and CTT history; e.g. i 2 gives
                // HistoryCttTransactionFragment, while out-of-range indexes get
                // HistoryTransactionFragment.
                if (i == 0) {
                    return new HistoryPointTransactionFragment();
                } else if (i == 1) {
                    return new HistoryTransactionFragment();
                } else if (i != 2) {
                    return new HistoryTransactionFragment();
                } else {
                    return new HistoryCttTransactionFragment();
                }
        }
    }

    public EarnPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int i) {
        super(fragmentManager, lifecycle);
        this.tabKind = i;
    }
}
