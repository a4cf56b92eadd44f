/*
 * Reacts to app events collected from a flow for WalletFragment, picking a branch by the event's
 * runtime type. Each branch does one of three things: it asks the fragment's WalletViewModel to
 * reload data, changes the fragment's views through its binding, or opens another screen through
 * Navigator. Events of any other type are ignored. Every path returns Unit without suspending.
 */
package app.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;
import com.garnevio.cashtree.databinding.FragmentWalletBinding;
import kotlin.Unit;
import app.util.ViewExtensions;

import com.garnevio.cashtree.common.enummodel.TypeTransaction;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.data.model.event.FailureEvent;
import com.garnevio.cashtree.data.model.event.OnNotificationEvent;
import com.garnevio.cashtree.data.model.event.PaymentQrEvent;
import com.garnevio.cashtree.data.model.event.ProfileEvent;
import com.garnevio.cashtree.data.model.event.ScrollEvent;
import com.garnevio.cashtree.data.model.event.SucessmemberEvent;
import com.garnevio.cashtree.ui.main.wallet.WalletFragment;
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel;

import java.net.URI;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class WalletEventCollector implements FlowCollector {
    public final WalletFragment fragment;

    public WalletEventCollector(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        if (obj instanceof OnNotificationEvent) {
            WalletViewModel viewModel = this.fragment.viewModel;
            // The type is set before the reload so getWalletBalance runs with the point type
            // already selected.
            viewModel.setSelectedType("point");
            this.fragment.viewModel.getWalletBalance();
        } else if (obj instanceof SucessmemberEvent) {
            this.fragment.viewModel.getMembershipInfo(null);
        } else if (obj instanceof PaymentQrEvent) {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            PaymentQrEvent paymentQrEvent = (PaymentQrEvent) obj;
            String deepLink = paymentQrEvent.getUrl();
            // For example, a link with no ? whose path is /pay/abc123 gives abc123, and a query of
            // id=77&x=1 gives 77, because only the first pair is read. A path ending in / gives an
            // empty last segment.
            String url = null;
            // The payment id is the last path segment, or the value of the first query parameter.
            try {
                if (!StringsKt.contains(deepLink, "?", false)) {
                    String path = new URI(deepLink).getPath();
                    url = (String) CollectionsKt.last(StringsKt.split(path, new String[]{"/"}, false, 0));
                } else {
                    String query = new URI(deepLink).getQuery();
                    Iterator it = (query != null ? StringsKt.split(query, new String[]{"&"}, false, 0)
                            : EmptyList.INSTANCE).iterator();
                    if (it.hasNext()) {
                        url = (String) StringsKt.split((String) it.next(), new String[]{"="}, false, 0).get(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whatever failed, the detail screen still opens, with an empty id.
            if (url == null) {
                url = "";
            }
            TypeTransaction typeTransaction = paymentQrEvent.getTypeTransaction();
            Navigator.openTransactionDetail(requireActivity, url, typeTransaction);
        } else if (obj instanceof ScrollEvent) {
            // Only a scroll that reports isScrolled collapses the panel; other scroll events
            // change nothing.
            if (((ScrollEvent) obj).isScrolled()) {
                FragmentWalletBinding binding = this.fragment.getBinding();
                FrameLayout frameLayout = binding.ivDownBalance;
                LinearLayout linearLayout = binding.lnrExpand;
                ViewExtensions.setExpanded(frameLayout, false);
                ViewExtensions.collapse(linearLayout);
                View view = binding.view;
                view.setVisibility(View.GONE);
                // Keeps the fragment's flag in step with the collapsed views.
                this.fragment.showBalance = false;
            }
        } else if (obj instanceof ProfileEvent) {
            TextView textView = this.fragment.getBinding().appBar.layoutProfile.tvInitial;
            String fullName = ((ProfileEvent) obj).getProfile().getFullName();
            String initialText = "";
            // A null or empty name writes empty text, which clears any earlier initial. The first
            // character is shown as it is, with no case change.
            if (!(fullName == null || fullName.length() == 0)) {
                Character initial = StringsKt.firstOrNull(fullName);
                if (initial != null) {
                    initialText = initial.toString();
                }
            }
            textView.setText(initialText);
        } else if (obj instanceof FailureEvent) {
            Failure failure = ((FailureEvent) obj).getFailure();
            if (failure instanceof Failure.DataNotVerified) {
                this.fragment.viewModel.getMembershipInfo(Failure.DataNotVerified.INSTANCE);
            } else if (failure instanceof Failure.CreatePin) {
                // Simulates a tap so the upgrade button's own click handler runs for a missing
                // PIN.
                this.fragment.getBinding().contentViewMenuWalet.btnUpgrade.performClick();
            } else {
                // Every other failure goes to the fragment's generic handler.
                this.fragment.handleFailure(((FailureEvent) obj).getFailure());
            }
        }
        return Unit.INSTANCE;
    }
}
