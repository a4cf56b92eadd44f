/*
 * Inflates or attaches fragment_wallet, whose root is a SwipeRefreshLayout, and gathers its views
 * into final public fields. These include the app bar layout and its wallet app bar, the balance,
 * reward, token and currency texts, expand controls, menu and swap sub-layouts, two progress
 * sub-layouts, a tab layout with a ViewPager2, and an error sub-layout. Both inflate overloads
 * feed bind, which checks twenty-one IDs in a fixed order and wraps each included sub-layout as
 * soon as it is found. bind throws a NullPointerException naming the first ID it cannot find. The
 * root doubles as the refreshLayout field.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garnevio.cashtree.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_wallet.xml. */
public final class FragmentWalletBinding implements ViewBinding {
    @NonNull private final SwipeRefreshLayout rootView;
    /**
     * Always the same object as rootView and getRoot(), since the constructor assigns it from the
     * root rather than from a lookup.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final AppBarWalletBinding appBar;
    @NonNull public final LinearLayout visibleGroupWallet;
    @NonNull public final TextView tvIdrValue;
    @NonNull public final TextView tvTopUpBalanceValue;
    @NonNull public final ImageView ivBalanceVisible;
    @NonNull public final FrameLayout ivDownBalance;
    /**
     * A plain View found under R.id.view, with no narrower type.
     */
    @NonNull public final View view;
    @NonNull public final LinearLayout lnrExpand;
    @NonNull public final TextView tvRewardValue;
    @NonNull public final TextView tvRewardExpired;
    @NonNull public final TextView tvTokenBalance;
    @NonNull public final TextView tvCurrency;
    @NonNull public final TextView tvCurrencyValue;
    /**
     * The field name keeps the spelling of its R.id.content_view_menu_walet ID.
     */
    @NonNull public final ContentViewMenuWalletBinding contentViewMenuWalet;
    @NonNull public final ContentViewSwapPointCashBinding contentViewSwapPointCash;
    /**
     * Found under R.id.inc_placeholder. It shares a binding type with progressTab, but the two are
     * separate instances over different views.
     */
    @NonNull public final ProgressBarPurpleBinding incPlaceholder;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ProgressBarPurpleBinding progressTab;
    @NonNull public final ViewPager2 vpTransactionHistory;
    @NonNull public final ContentErrorBinding contentError;

    /**
     * Private and takes no separate refresh layout argument; refreshLayout is derived from
     * rootView inside.
     */
    private FragmentWalletBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppBarWalletBinding appBar, @NonNull LinearLayout visibleGroupWallet, @NonNull TextView tvIdrValue, @NonNull TextView tvTopUpBalanceValue, @NonNull ImageView ivBalanceVisible, @NonNull FrameLayout ivDownBalance, @NonNull View view, @NonNull LinearLayout lnrExpand, @NonNull TextView tvRewardValue, @NonNull TextView tvRewardExpired, @NonNull TextView tvTokenBalance, @NonNull TextView tvCurrency, @NonNull TextView tvCurrencyValue, @NonNull ContentViewMenuWalletBinding contentViewMenuWalet, @NonNull ContentViewSwapPointCashBinding contentViewSwapPointCash, @NonNull ProgressBarPurpleBinding incPlaceholder, @NonNull TabLayout tabLayout, @NonNull ProgressBarPurpleBinding progressTab, @NonNull ViewPager2 vpTransactionHistory, @NonNull ContentErrorBinding contentError) {
        this.rootView = rootView;
        // Setting refreshLayout from the root keeps both fields pointing at one view, so calling
        // setRefreshing on either acts on the same widget.
        this.refreshLayout = rootView;
        this.appBarLayout = appBarLayout;
        this.appBar = appBar;
        this.visibleGroupWallet = visibleGroupWallet;
        this.tvIdrValue = tvIdrValue;
        this.tvTopUpBalanceValue = tvTopUpBalanceValue;
        this.ivBalanceVisible = ivBalanceVisible;
        this.ivDownBalance = ivDownBalance;
        this.view = view;
        this.lnrExpand = lnrExpand;
        this.tvRewardValue = tvRewardValue;
        this.tvRewardExpired = tvRewardExpired;
        this.tvTokenBalance = tvTokenBalance;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyValue = tvCurrencyValue;
        this.contentViewMenuWalet = contentViewMenuWalet;
        this.contentViewSwapPointCash = contentViewSwapPointCash;
        this.incPlaceholder = incPlaceholder;
        this.tabLayout = tabLayout;
        this.progressTab = progressTab;
        this.vpTransactionHistory = vpTransactionHistory;
        this.contentError = contentError;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the SwipeRefreshLayout root. A true attachToParent
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing ID for the message. Lookups run
        // top to bottom, and the first gap ends the search.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;
            id = R.id.app_bar;
            View appBarView = ViewBindings.findChildViewById(rootView, id);
            if (appBarView == null) break missingId;
            // Each included sub-layout is bound immediately after its view is found. Anything a
            // nested bind throws therefore comes before the lookups after it.
            AppBarWalletBinding appBar = AppBarWalletBinding.bind(appBarView);
            id = R.id.visible_group_wallet;
            LinearLayout visibleGroupWallet = ViewBindings.findChildViewById(rootView, id);
            if (visibleGroupWallet == null) break missingId;
            id = R.id.tv_idr_value;
            TextView tvIdrValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIdrValue == null) break missingId;
            id = R.id.tv_top_up_balance_value;
            TextView tvTopUpBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpBalanceValue == null) break missingId;
            id = R.id.iv_balance_visible;
            ImageView ivBalanceVisible = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceVisible == null) break missingId;
            id = R.id.iv_down_balance;
            FrameLayout ivDownBalance = ViewBindings.findChildViewById(rootView, id);
            if (ivDownBalance == null) break missingId;
            // Declared as a plain View, so this lookup accepts a view of any class under the ID.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break missingId;
            id = R.id.lnr_expand;
            LinearLayout lnrExpand = ViewBindings.findChildViewById(rootView, id);
            if (lnrExpand == null) break missingId;
            id = R.id.tv_reward_value;
            TextView tvRewardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardValue == null) break missingId;
            id = R.id.tv_reward_expired;
            TextView tvRewardExpired = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardExpired == null) break missingId;
            id = R.id.tv_token_balance;
            TextView tvTokenBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenBalance == null) break missingId;
            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) break missingId;
            id = R.id.tv_currency_value;
            TextView tvCurrencyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyValue == null) break missingId;
            id = R.id.content_view_menu_walet;
            View contentViewMenuWaletView = ViewBindings.findChildViewById(rootView, id);
            if (contentViewMenuWaletView == null) break missingId;
            ContentViewMenuWalletBinding contentViewMenuWalet = ContentViewMenuWalletBinding.bind(contentViewMenuWaletView);
            id = R.id.content_view_swap_point_cash;
            View contentViewSwapPointCashView = ViewBindings.findChildViewById(rootView, id);
            if (contentViewSwapPointCashView == null) break missingId;
            ContentViewSwapPointCashBinding contentViewSwapPointCash = ContentViewSwapPointCashBinding.bind(contentViewSwapPointCashView);
            id = R.id.inc_placeholder;
            View incPlaceholderView = ViewBindings.findChildViewById(rootView, id);
            if (incPlaceholderView == null) break missingId;
            // The same ProgressBarPurpleBinding.bind is used for both inc_placeholder and
            // progress_tab, giving two independent wrappers.
            ProgressBarPurpleBinding incPlaceholder = ProgressBarPurpleBinding.bind(incPlaceholderView);
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.progress_tab;
            View progressTabView = ViewBindings.findChildViewById(rootView, id);
            if (progressTabView == null) break missingId;
            ProgressBarPurpleBinding progressTab = ProgressBarPurpleBinding.bind(progressTabView);
            id = R.id.vp_transaction_history;
            ViewPager2 vpTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (vpTransactionHistory == null) break missingId;
            id = R.id.content_error;
            View contentErrorView = ViewBindings.findChildViewById(rootView, id);
            if (contentErrorView == null) break missingId;
            ContentErrorBinding contentError = ContentErrorBinding.bind(contentErrorView);
            // The root is cast to SwipeRefreshLayout, which both rootView and refreshLayout then
            // hold. A layout whose root is another type fails with ClassCastException.
            return new FragmentWalletBinding((SwipeRefreshLayout) rootView, appBarLayout, appBar, visibleGroupWallet, tvIdrValue, tvTopUpBalanceValue, ivBalanceVisible, ivDownBalance, view, lnrExpand, tvRewardValue, tvRewardExpired, tvTokenBalance, tvCurrency, tvCurrencyValue, contentViewMenuWalet, contentViewSwapPointCash, incPlaceholder, tabLayout, progressTab, vpTransactionHistory, contentError);
        }
        // For example, if tab_layout is absent, every earlier ID was found and its sub-layouts are
        // already bound. The message ends in :id/tab_layout, and progress_tab onward are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
