package app.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.helper.WalletHelper;
import app.ui.binding.FilterHeaderBinding;
import app.ui.binding.FragmentWalletBinding;
import app.unit.UnitValue;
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

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt__StringsKt;
import kotlin.text.StringsKt___StringsKt;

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
            viewModel.setSelectedType("point");
            this.fragment.viewModel.getWalletBalance();
        } else if (obj instanceof SucessmemberEvent) {
            this.fragment.viewModel.getMembershipInfo(null);
        } else if (obj instanceof PaymentQrEvent) {
            FragmentActivity requireActivity = this.fragment.requireActivity();
            PaymentQrEvent paymentQrEvent = (PaymentQrEvent) obj;
            String deepLink = paymentQrEvent.getUrl();
            String url = null;
            // The payment id is the last path segment, or the value of the first query parameter.
            try {
                if (!StringsKt__StringsKt.contains(deepLink, "?", false)) {
                    String path = new URI(deepLink).getPath();
                    url = (String) CollectionsKt___CollectionsKt.last(StringsKt__StringsKt.split(path, new String[]{"/"}, 0, 6));
                } else {
                    String query = new URI(deepLink).getQuery();
                    Iterator it = (query != null ? StringsKt__StringsKt.split(query, new String[]{"&"}, 0, 6)
                            : EmptyList.INSTANCE).iterator();
                    if (it.hasNext()) {
                        url = (String) StringsKt__StringsKt.split((String) it.next(), new String[]{"="}, 0, 6).get(1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (url == null) {
                url = "";
            }
            TypeTransaction typeTransaction = paymentQrEvent.getTypeTransaction();
            WalletHelper.openPayment(requireActivity, url, typeTransaction);
        } else if (obj instanceof ScrollEvent) {
            if (((ScrollEvent) obj).isScrolled()) {
                FragmentWalletBinding binding = this.fragment.getBinding();
                FrameLayout frameLayout = binding.ivDownBalance;
                LinearLayout linearLayout = binding.lnrExpand;
                int tabNone = WalletFragment.TAB_NONE;
                ViewExtensions.setExpanded(frameLayout, false);
                ViewExtensions.collapse(linearLayout);
                View view = binding.view;
                view.setVisibility(8);
                this.fragment.showBalance = false;
            }
        } else if (obj instanceof ProfileEvent) {
            TextView textView = (TextView) ((FilterHeaderBinding) this.fragment.getBinding().toolbar.headerBinding).tvInitial;
            String fullName = ((ProfileEvent) obj).getProfile().getFullName();
            String initialText = "";
            if (!(fullName == null || fullName.length() == 0)) {
                Character initial = StringsKt___StringsKt.firstOrNull(fullName);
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
                this.fragment.getBinding().layoutActions.btnPrimary.performClick();
            } else {
                this.fragment.handleFailure(((FailureEvent) obj).getFailure());
            }
        }
        return UnitValue.INSTANCE;
    }
}
