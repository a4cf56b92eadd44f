package app.wallet;

import app.listener.ToggleListener;
import app.ui.binding.FragmentWalletBinding;
import com.garnevio.cashtree.ui.main.wallet.WalletFragment;

public final class BindingToggleListener implements ToggleListener {
    public final FragmentWalletBinding binding;

    public BindingToggleListener(FragmentWalletBinding fragmentWalletBinding) {
        this.binding = fragmentWalletBinding;
    }

    @Override
    public final void onToggle(int i) {
        // Reads the static field so WalletFragment is initialised.
        int tabNone = WalletFragment.TAB_NONE;
        FragmentWalletBinding fragmentWalletBinding = this.binding;
        fragmentWalletBinding.swipeRefresh.setEnabled(i == 0);
    }
}
