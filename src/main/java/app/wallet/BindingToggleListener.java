package app.wallet;

import com.garnevio.cashtree.databinding.FragmentWalletBinding;
import com.google.android.material.appbar.AppBarLayout;

/** Pull-to-refresh on the wallet works only while the app bar is fully expanded (offset 0). */
public final class BindingToggleListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentWalletBinding binding;

    public BindingToggleListener(FragmentWalletBinding fragmentWalletBinding) {
        this.binding = fragmentWalletBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        FragmentWalletBinding fragmentWalletBinding = this.binding;
        fragmentWalletBinding.refreshLayout.setEnabled(i == 0);
    }
}
