package pager;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.tabs.TabAlphaStyler;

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
        // kind 21: the earn pages (EarnPagerAdapter kind 0), missions then daily login, as the custom
        // view TabAlphaStyler dims; the first page starts selected.
        if (kind == 21) {
            tab.setCustomView(R.layout.layout_history_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_label)).setText(position == 0 ? R.string.label_tab_mission : R.string.label_tab_daily_login);
            ((ImageView) tab.getCustomView().findViewById(R.id.iv_icon)).setImageResource(position == 0 ? R.drawable.ic_nav_earn : R.drawable.ic_cheklist_daily_checkin);
            if (position != 0) new TabAlphaStyler().onTabUnselected(tab);
        }
    }
}
