/*
 * Handles an Empty event for the premium screen and counts arrivals in the fragment's
 * visibilityState. On the arrival that brings the count to exactly 2, the refresh runs if the
 * list's adapter is missing or holds at least one item. The refresh broadcasts
 * ViewPagerEvent(false), resets the counter, clears the adapter's players and asks the view model
 * to reload. Every call, whichever branch it takes, posts a MultiTargetRunnable for the fragment
 * to the main thread 600 ms later.
 */
package premium;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.capture.MultiTargetRunnable;
import com.garnevio.cashtree.databinding.FragmentPremiumBinding;

import com.garnevio.cashtree.data.model.Empty;
import com.garnevio.cashtree.data.model.event.ViewPagerEvent;
import com.garnevio.cashtree.helper.RxBus;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;
import listener.ItemClickListener;

public final class PremiumRefreshObserver extends ItemClickListener {
    public final PremiumFragment fragment;
    public final FragmentPremiumBinding binding;

    public PremiumRefreshObserver(PremiumFragment fragment, FragmentPremiumBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onItemClick(Object obj) {
        Empty t = (Empty) obj;
        Intrinsics.checkNotNullParameter(t, "t");
        final PremiumFragment premiumFragment = this.fragment;
        // The counter grows before the check. Example: 0 becomes 1 and nothing happens, then 1
        // becomes 2 and the refresh runs and sets it back to 0. With an empty adapter the count
        // passes 2 and keeps rising, and nothing in this method resets it.
        premiumFragment.visibilityState++;
        RecyclerView recyclerView = this.binding.rvPremium;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if ((adapter == null || adapter.getItemCount() != 0) && premiumFragment.visibilityState == 2) {
            MutableSharedFlow events = RxBus.events;
            RxBus.sendEvent(new ViewPagerEvent(false));
            premiumFragment.visibilityState = 0;
            PremiumAdapter premiumAdapter = premiumFragment.getPremiumAdapter();
            if (premiumAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("premiumAdapter");
                throw null;
            }
            // Players are cleared before the refresh so the reload starts with none of the
            // previous players.
            premiumAdapter.clearPlayers();
            PremiumViewModel premiumViewModel = premiumFragment.getViewModel();
            if (premiumViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            premiumViewModel.refresh();
        }
        // This is posted on every call, including calls that did not refresh.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTargetRunnable(premiumFragment, 18), 600L);
    }
}
