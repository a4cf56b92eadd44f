/*
 * Routes clicks from many wallet, shop and transfer screens through one View.OnClickListener. The
 * constructor fixes an integer kind and two objects, and onClick switches on kind to cast owner
 * and extra to the pair that kind expects. Most kinds pass an item model to an adapter's click
 * callback. Others toggle a balance panel, PIN visibility, the camera torch or a masked balance,
 * copy a value to the clipboard, or open a transaction detail screen. The listener keeps no state
 * of its own, and every toggle reads and writes a flag held on the owner or on an object the owner
 * exposes; callers must pass owner and extra of the exact types the chosen kind casts to, or
 * onClick fails with ClassCastException.
 */
package app.shop.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.view.PinView;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.common.enummodel.TypeTransaction;
import com.garnevio.cashtree.data.model.BankListItem;
import com.garnevio.cashtree.data.model.CreateVAModel;
import com.garnevio.cashtree.data.model.InquiryQrCode;
import com.garnevio.cashtree.data.model.PhonePrice;
import com.garnevio.cashtree.data.model.RecentTransferModel;
import com.garnevio.cashtree.data.model.SignMethodModel;
import com.garnevio.cashtree.data.model.TransactionItemModel;
import com.garnevio.cashtree.data.model.TypeOfServiceModel;
import com.garnevio.cashtree.data.model.WalletBalance;
import com.garnevio.cashtree.ui.base.BaseFragment;
import com.garnevio.cashtree.ui.main.wallet.HistoryCttTransactionFragment;
import com.garnevio.cashtree.ui.main.wallet.HistoryPointTransactionFragment;
import com.garnevio.cashtree.ui.main.wallet.HistoryTransactionFragment;
import com.garnevio.cashtree.ui.main.wallet.WalletFragment;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogAddBankAccount;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr;
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode;
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter;
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity;
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem;
import com.garnevio.cashtree.ui.main.wallet.transfer.method.TransferMethodActivity;
import com.garnevio.cashtree.ui.main.wallet.transfer.method.TransferMethodViewModel;
import com.garnevio.cashtree.utils.CashFormUtils;

import adapter.MultiTypeAdapter;
import androidx.camera.core.CameraControl;
import app.camera.CameraStateHolder;
import listener.ItemClickListener;
import app.navigation.Navigator;
import app.transfer.adapter.RecentTransferAdapter;
import app.transfer.adapter.RecentTransferViewHolder;
import com.garnevio.cashtree.databinding.ActivityScanQrBinding;
import com.garnevio.cashtree.databinding.DialogAddBankAccountBinding;
import com.garnevio.cashtree.databinding.DialogEnterPinCodeBinding;
import com.garnevio.cashtree.databinding.FragmentWalletBinding;
import app.ui.binding.SwipeListBinding;
import app.ui.binding.TransactionDetailBinding;
import app.ui.list.BankItemHolder;
import app.ui.list.BankListAdapter;
import app.util.ViewExtensions;
import vi.VirtualAccountAdapter;
import app.wallet.FragmentIndex;
import app.wallet.detail.ContentViewHolder;
import app.wallet3.TransactionClickListener;
import app.wallet3.WalletTransactionAdapter;

// Shared click listener; kind selects which owner/extra pair is handled.
public final class WalletClickListener implements View.OnClickListener {
    /**
     * The second object for the chosen kind, usually the clicked item model or a view binding.
     * onClick casts it without checking its type first.
     */
    public final Object extra;
    /**
     * The object the click acts on, such as an adapter, fragment, activity, dialog, binding or
     * view holder. For kinds 6 and 8 this is the binding and extra is the dialog, the reverse of
     * kind 7.
     */
    public final Object owner;
    /**
     * Selects the branch in onClick. Values 0 to 15 have their own cases, and any other value,
     * negative ones included, goes to the recent-transfer branch.
     */
    public final int kind;

    /**
     * Only stores the three values. Nothing is checked here, so a kind paired with owner or extra
     * of the wrong type shows up only when the view is clicked.
     */
    public WalletClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Copies the fields to locals, then one switch on kind handles the click. Each case returns or
     * breaks right after its work, so each click runs one action.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Read only in case 15, as the fallback when no wallet balance has been loaded.
        String nullValue = null;
        // Read only in case 10, as the flash-check result when the context gives no
        // PackageManager, which makes that check fail.
        int zero = 0;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    MelveRiaItemAdapter adapter = (MelveRiaItemAdapter) owner;
                    PhonePrice price = (PhonePrice) extra;
                    // Each Intrinsics check throws NullPointerException, naming the given label,
                    // when its value is null. This kind checks only the adapter, so a null price
                    // reaches the listener unchanged.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    ItemClickListener clickListener = adapter.clickListener;
                    // A null clickListener means nothing subscribed, and the click is dropped
                    // without error. Kinds 1, 2, 4, 12, 14 and the default branch follow the same
                    // pattern.
                    if (clickListener != null) {
                        clickListener.onItemClick(price);
                    }
                    return;
                }
            case 1:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                    PhonePrice price = (PhonePrice) extra;
                    int viewType = ShopEWalletHolder.viewType;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "$item");
                    ItemClickListener clickListener = adapter.clickListener;
                    if (clickListener != null) {
                        clickListener.onItemClick(price);
                    }
                    return;
                }
            // Does the same as kind 1: the PhonePrice goes to the MultiTypeAdapter's clickListener
            // when one is set.
            case 2:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                    PhonePrice price = (PhonePrice) extra;
                    int viewType = MelveRiaHolder.viewType;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "$item");
                    ItemClickListener clickListener = adapter.clickListener;
                    if (clickListener != null) {
                        clickListener.onItemClick(price);
                    }
                    return;
                }
            case 3:
                {
                    WalletFragment fragment = (WalletFragment) owner;
                    FragmentWalletBinding binding = (FragmentWalletBinding) extra;
                    int tabNone = WalletFragment.TAB_NONE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                    // The new state is the inverse of fragment.showBalance and is stored back only
                    // after the views change. For example, showBalance false gives shouldShow
                    // true: the arrow is marked expanded, lnrExpand expands, the divider becomes
                    // visible, and showBalance ends true. The next click reverses every step.
                    boolean shouldShow = !fragment.showBalance;
                    FrameLayout ivDownBalance = binding.ivDownBalance;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivDownBalance, "ivDownBalance");
                    LinearLayout lnrExpand = binding.lnrExpand;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lnrExpand, "lnrExpand");
                    // The arrow's expanded state comes from the same shouldShow value, so it stays
                    // in step with the panel that expands or collapses below.
                    ViewExtensions.setExpanded(ivDownBalance, shouldShow);
                    if (shouldShow) {
                        ViewExtensions.expand(lnrExpand);
                    } else {
                        ViewExtensions.collapse(lnrExpand);
                    }
                    View balanceView = binding.view;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(balanceView, "view");
                    // The divider is hidden while the balance panel is collapsed and shown while
                    // it is expanded.
                    balanceView.setVisibility(!shouldShow ? View.GONE : View.VISIBLE);
                    fragment.showBalance = shouldShow;
                    return;
                }
            // Passes the tapped sign-method model to the adapter's clickListener. Like kinds 1 and
            // 2, it checks both adapter and model for null first.
            case 4:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                    SignMethodModel model = (SignMethodModel) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$signMethodModel");
                    ItemClickListener clickListener = adapter.clickListener;
                    if (clickListener != null) {
                        clickListener.onItemClick(model);
                    }
                    return;
                }
            case 5:
                {
                    BankListAdapter adapter = (BankListAdapter) owner;
                    BankListItem item = (BankListItem) extra;
                    int typeBank = BankItemHolder.TYPE_BANK;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$bankitem");
                    // adapterItemClickListener must be assigned before a bank row can be clicked.
                    // If it is null, the click throws UninitializedPropertyAccessException instead
                    // of being dropped as in the other adapter kinds.
                    ItemClickListener listener = adapter.adapterItemClickListener;
                    if (listener == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterItemClickListener");
                        throw null;
                    }
                    listener.onItemClick(item);
                    return;
                }
            case 6:
                // Delegates to a static method that receives the dialog's binding as owner and the
                // dialog as extra.
                DialogAddBankAccount.showBankList((DialogAddBankAccountBinding) owner, (DialogAddBankAccount) extra);
                return;
            case 7:
                // Passes the scanned QR inquiry to a static method on the confirm dialog that
                // opens the PIN entry step.
                DialogConfirmPaymentQr.showEnterPinDialog((DialogConfirmPaymentQr) owner, (InquiryQrCode) extra);
                return;
            case 8:
                {
                    DialogEnterPinCodeBinding binding = (DialogEnterPinCodeBinding) owner;
                    DialogEnterPinCode dialog = (DialogEnterPinCode) extra;
                    int defaultValue = DialogEnterPinCode.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                    TextView toggleText = binding.tvShowPinCode;
                    // Reads the current mode from the toggle's text. The show label being
                    // displayed means the PIN is masked now, so this click reveals it and switches
                    // the label to hide. Any other text masks the PIN and restores the show label.
                    // Labels come from string resources, so the comparison follows the active
                    // locale.
                    boolean isShowing = toggleText.getText().equals(dialog.getString(R.string.label_show_pin_code));
                    PinView pinView = binding.otpView;
                    if (isShowing) {
                        toggleText.setText(dialog.getString(R.string.label_hide_pin_code));
                        pinView.setPasswordHidden(false);
                    } else {
                        toggleText.setText(dialog.getString(R.string.label_show_pin_code));
                        pinView.setPasswordHidden(true);
                    }
                    return;
                }
            case 9:
                {
                    WalletTransactionAdapter adapter = (WalletTransactionAdapter) owner;
                    ItemTransactionAdapter.TransactionItem item = (ItemTransactionAdapter.TransactionItem) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$contentItem");
                    // With no listener set, the click does nothing. The listener is cast to
                    // FragmentIndex, so any other TransactionClickListener implementation fails
                    // here.
                    TransactionClickListener listener = adapter.listener;
                    if (listener != null) {
                        TransactionItemModel transaction = item.getTransaction();
                        FragmentIndex fragmentIndex = (FragmentIndex) listener;
                        int index = fragmentIndex.index;
                        BaseFragment baseFragment = fragmentIndex.fragment;
                        // Index 0 uses HistoryCttTransactionFragment, 1 uses
                        // HistoryPointTransactionFragment, and any other value uses
                        // HistoryTransactionFragment. Each branch opens the detail screen for the
                        // transaction id with TypeTransaction.HISTORY from the fragment's
                        // activity.
                        switch (index) {
                            case 0:
                                {
                                    // A row whose TransactionItem holds no transaction throws
                                    // here, before any navigation starts.
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transaction, "transaction");
                                    HistoryCttTransactionFragment fragment = (HistoryCttTransactionFragment) baseFragment;
                                    Navigator helper = fragment.getPagingHelper();
                                    FragmentActivity activity = fragment.requireActivity();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                    String idTransaction = transaction.getIdTransaction();
                                    TypeTransaction type = TypeTransaction.HISTORY;
                                    // getClass() throws NullPointerException if the fragment
                                    // returns no Navigator, even though the detail call that
                                    // follows is static and does not use the instance.
                                    helper.getClass();
                                    Navigator.openTransactionDetail(activity, idTransaction, type);
                                    break;
                                }
                            case 1:
                                {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transaction, "transaction");
                                    HistoryPointTransactionFragment fragment = (HistoryPointTransactionFragment) baseFragment;
                                    Navigator helper = fragment.getPageLoader();
                                    FragmentActivity activity = fragment.requireActivity();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                    String idTransaction = transaction.getIdTransaction();
                                    TypeTransaction type = TypeTransaction.HISTORY;
                                    helper.getClass();
                                    Navigator.openTransactionDetail(activity, idTransaction, type);
                                    break;
                                }
                            default:
                                {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transaction, "transaction");
                                    HistoryTransactionFragment fragment = (HistoryTransactionFragment) baseFragment;
                                    Navigator helper = fragment.getLoadingAdapter();
                                    FragmentActivity activity = fragment.requireActivity();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                    String idTransaction = transaction.getIdTransaction();
                                    TypeTransaction type = TypeTransaction.HISTORY;
                                    helper.getClass();
                                    Navigator.openTransactionDetail(activity, idTransaction, type);
                                    break;
                                }
                        }
                    }
                    return;
                }
            case 10:
                {
                    ScanQrActivity activity = (ScanQrActivity) owner;
                    ActivityScanQrBinding binding = (ActivityScanQrBinding) extra;
                    int defaultState = ScanQrActivity.DEFAULT_STATE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                    // The next state comes from flashEnabled, not from the icon currently shown.
                    CameraStateHolder cameraState = activity.getDialogHelper();
                    if (cameraState == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogHelper");
                        throw null;
                    }
                    boolean flashOn = cameraState.flashEnabled;
                    // cameraControl may still be null if no camera is bound yet, and both branches
                    // check it before they change the torch.
                    Object cameraObj = cameraState.cameraControl;
                    ImageView flashIcon = binding.btnFlash;
                    // Traced on a device with a flash and a bound camera: flashEnabled false turns
                    // the torch on, stores true and shows the on icon, and the next click turns it
                    // off, stores false and shows the off icon.
                    if (!flashOn) {
                        Context context = (Context) cameraState.context;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        PackageManager packageManager = context.getPackageManager();
                        // The feature check yields 1 or 0, and zero when no PackageManager exists.
                        // Only a nonzero result turns the torch on and sets flashEnabled.
                        if ((packageManager != null
                                ? packageManager.hasSystemFeature("android.hardware.camera.flash") ? 1 : 0 : zero) != 0) {
                            CameraControl camera = (CameraControl) cameraObj;
                            // With no camera the torch call is skipped, but flashEnabled still flips.
                            if (camera != null) {
                                camera.enableTorch(true);
                            }
                            // flashEnabled changes only on devices that report a flash. Elsewhere it
                            // stays false, so every click takes this branch again.
                            cameraState.flashEnabled = true;
                        }
                        // The on icon is set even when the device reports no flash, so there the
                        // icon and flashEnabled differ.
                        flashIcon.setImageResource(R.drawable.ic_flash_on);
                    } else {
                        Context context = (Context) cameraState.context;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        PackageManager packageManager = context.getPackageManager();
                        // This mirrors the branch above. Without a reported flash, flashEnabled stays
                        // true, but the icon still switches to "off".
                        if (packageManager != null ? packageManager.hasSystemFeature("android.hardware.camera.flash")
                                : false) {
                            CameraControl camera = (CameraControl) cameraObj;
                            if (camera != null) {
                                camera.enableTorch(false);
                            }
                            cameraState.flashEnabled = false;
                        }
                        // The off icon is always set in this branch, whether or not the feature
                        // check passed.
                        flashIcon.setImageResource(R.drawable.ic_flash_off);
                    }
                    return;
                }
            // Copies the virtual account number with AppUtils.copyToClipboard. The context comes
            // from the adapter's binding card root, not from the clicked view.
            case 11:
                {
                    VirtualAccountAdapter adapter = (VirtualAccountAdapter) owner;
                    CreateVAModel model = (CreateVAModel) extra;
                    int viewType = VirtualAccountAdapter.viewType;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$createVAModel");
                    AppUtils appUtils = AppUtils.instance;
                    Context context = ((CardView) adapter.binding.cardRoot).getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    AppUtils.copyToClipboard(context, model.getAccountNumber());
                    return;
                }
            // Passes the service-type model to the adapter's callback when one is set. Kind 14
            // runs the same code.
            case 12:
                {
                    app.ui.common.MultiTypeAdapter adapter = (app.ui.common.MultiTypeAdapter) owner;
                    TypeOfServiceModel model = (TypeOfServiceModel) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$typeOfServiceModel");
                    ItemClickListener callback = adapter.callback;
                    if (callback != null) {
                        callback.onItemClick(model);
                    }
                    return;
                }
            // Copies the row's content value to the clipboard. The holder is cast to
            // ContentViewHolder to reach its binding's context, so any other holder type fails
            // here.
            case 13:
                {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) owner;
                    DetailTransactionItem.ContentItem item = (DetailTransactionItem.ContentItem) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$contentItem");
                    AppUtils appUtils = AppUtils.instance;
                    Context context = ((ContentViewHolder) holder).binding.getRoot().getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    AppUtils.copyToClipboard(context, item.getContents().getValue());
                    return;
                }
            case 14:
                {
                    app.ui.common.MultiTypeAdapter adapter = (app.ui.common.MultiTypeAdapter) owner;
                    TypeOfServiceModel model = (TypeOfServiceModel) extra;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$typeOfServiceModel");
                    ItemClickListener callback = adapter.callback;
                    if (callback != null) {
                        callback.onItemClick(model);
                    }
                    return;
                }
            case 15:
                {
                    // The owner is the activity, which holds both the mask flag and the view model
                    // that supplies the balance.
                    TransferMethodActivity activity = (TransferMethodActivity) owner;
                    SwipeListBinding binding = (SwipeListBinding) extra;
                    int initialValue = TransferMethodActivity.initialValue;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                    // getFlag reports whether the balance is masked now. False masks the text and
                    // sets the flag to true, and true writes the balance back and clears it. For
                    // example, the first click from false masks the value and the second shows it
                    // again.
                    boolean flagged = activity.getFlag();
                    TransactionDetailBinding content = binding.content;
                    if (!flagged) {
                        // dividerView is cast to TextView and used as the balance value view. The
                        // null-check label names it tvLabelWalletBalanceValue.
                        TextView balanceValue = (TextView) content.dividerView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(balanceValue, "tvLabelWalletBalanceValue");
                        CashFormUtils.maskText(balanceValue, activity);
                        activity.setFlag(true);
                    } else {
                        TextView balanceValue = (TextView) content.dividerView;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(balanceValue, "tvLabelWalletBalanceValue");
                        // The balance is read from the view model's LiveData when the click
                        // happens, so the shown text is the last value posted there. When nothing
                        // has been posted, nullValue goes through String.valueOf.
                        WalletBalance balance = (WalletBalance) ((TransferMethodViewModel) activity.getViewModel()).getWalletBalance()
                                .getValue();
                        CashFormUtils.setPaddedText(balanceValue, activity,
                                String.valueOf(balance != null ? balance.getWalletBalance() : nullValue));
                        activity.setFlag(false);
                    }
                    return;
                }
            // Any kind not listed above ends here, so the owner must be a RecentTransferAdapter
            // and extra a RecentTransferModel. The model goes to the adapter's clickListener when
            // one is set.
            default:
                {
                    RecentTransferAdapter adapter = (RecentTransferAdapter) owner;
                    RecentTransferModel model = (RecentTransferModel) extra;
                    int viewType = RecentTransferViewHolder.VIEW_TYPE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$recentTransferModel");
                    ItemClickListener listener = adapter.clickListener;
                    if (listener != null) {
                        listener.onItemClick(model);
                    }
                    return;
                }
        }
    }
}
