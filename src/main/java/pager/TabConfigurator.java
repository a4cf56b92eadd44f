package pager;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.garnevio.cashtree.R;

/**
 * Tab set-up for a TabLayout attached to a pager. kind 20 (the onboarding pager, target its
 * binding) leaves the tabs as plain page dots, without text.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public TabConfigurator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // kind 19: the wallet's history pages (EarnPagerAdapter kind 1), in the order point, cash, ctt.
        if (kind == 19) {
            int[] titles = {R.string.label_tab_point, R.string.label_tab_cash, R.string.label_tab_ctt};
            tab.setText(titles[Math.min(position, titles.length - 1)]);
        }
    }
}
