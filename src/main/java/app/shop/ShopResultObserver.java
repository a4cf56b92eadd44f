/*
 * Routes shop screen callbacks for a ShopFragment: a Failure from loading the shop menus leads to
 * a new menu request for network, server or not-found failures, and a clicked item opens the next
 * screen or dialog. Menu entries route by TypeMenuShop ordinal and by whether a list in the view
 * model has items, price rows by stock and category, and an Empty item goes straight to
 * TopUpMelveRiaActivity for phone balance. Paths that read fragment.viewModel need it set first.
 */
package app.shop;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.MixpanelTracker;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.enummodel.TypeMenuShop;
import com.garnevio.cashtree.data.model.Empty;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.data.model.MenuModel;
import com.garnevio.cashtree.data.model.PhonePrice;
import com.garnevio.cashtree.ui.main.shop.ShopFragment;
import com.garnevio.cashtree.ui.main.shop.ShopViewModel;
import com.garnevio.cashtree.ui.main.shop.bottomsheet.ComingSoonBottomSheet;
import com.garnevio.cashtree.ui.main.shop.dialog.MethodeWalletDialog;
import com.garnevio.cashtree.ui.main.shop.paymentmethod.ChoosePaymentMethodActivity;
import com.garnevio.cashtree.ui.main.shop.phone.TopUpMelveRiaActivity;

import extensions.FragmentExtensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.ItemClickListener;

import kotlin.text.StringsKt;

public final class ShopResultObserver extends ItemClickListener {

    public final int type;
    public final ShopFragment fragment;

    public ShopResultObserver(ShopFragment fragment, int i) {
        type = i;
        this.fragment = fragment;
    }

    /* Type 0 reloads the shop menus after a load failure; any other type handles item clicks. */
    @Override
    public final void onItemClick(Object item) {
        switch (type) {
            case 0:
                // The cast throws ClassCastException when type is 0 and the item is not a Failure.
                Failure failure = (Failure) item;
                // Only these three failure kinds trigger a reload; any other Failure is ignored
                // and nothing is shown.
                if (failure instanceof Failure.NetworkConnection || failure instanceof Failure.ServerError
                        || failure instanceof Failure.PageNotFound) {
                    ShopViewModel shopViewModel2 = fragment.viewModel;
                    // An unset viewModel throws UninitializedPropertyAccessException here, not a
                    // NullPointerException later.
                    if (shopViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    shopViewModel2.getShopMenus(requireContext);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(item, "itemAdapter");
                // z ends up true when the checked list is null or empty and false when it has
                // items; it picks between the next screen and the out-of-stock sheet.
                boolean z = true;
                if (item instanceof MenuModel) {
                    int ordinal = ((MenuModel) item).getTypeMenuShop().ordinal();
                    // Ordinal 0 checks errorState and opens the phone balance top-up, ordinal 1
                    // checks balanceState and opens MethodeWalletDialog, ordinal 2 shows the
                    // coming-soon sheet, and any other ordinal does nothing.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                int i2 = ComingSoonBottomSheet.DEFAULT_INDEX;
                                // Title and message come from string resources, so the sheet text
                                // follows the app's current locale.
                                String string = fragment.getString(R.string.shop_dialog_title_coming_soon);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                String string2 = fragment.getString(R.string.shop_dialog_msg_coming_soon);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                new ComingSoonBottomSheet(string, string2).show(fragment.getChildFragmentManager(), "ComingSoonBottomSheet");
                                return;
                            }
                            return;
                        }
                        ShopViewModel shopViewModel3 = fragment.viewModel;
                        if (shopViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Example: a balanceState list of two items sets z false and opens the
                        // wallet dialog; a null or empty list shows the out-of-stock sheet
                        // instead.
                        List list4 = (List) shopViewModel3.balanceState.getValue();
                        if (!(list4 == null || list4.isEmpty())) {
                            z = false;
                        }
                        if (!z) {
                            // This dialog goes on the parent fragment manager, while the sheets
                            // use the child fragment manager.
                            new MethodeWalletDialog().show(fragment.getParentFragmentManager(), "MethodeWalletDialog");
                            return;
                        }
                        int i3 = ComingSoonBottomSheet.DEFAULT_INDEX;
                        String string3 = fragment.getString(R.string.dialog_title_product_out_of_stock);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String string4 = fragment.getString(R.string.dialog_msg_product_out_of_stock);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        // The out-of-stock sheet reuses ComingSoonBottomSheet with different
                        // strings.
                        new ComingSoonBottomSheet(string3, string4).show(fragment.getChildFragmentManager(), "ComingSoonBottomSheet");
                        return;
                    }
                    ShopViewModel shopViewModel4 = fragment.viewModel;
                    if (shopViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The same null-or-empty rule applies to errorState for ordinal 0.
                    List list5 = (List) shopViewModel4.errorState.getValue();
                    if (!(list5 == null || list5.isEmpty())) {
                        z = false;
                    }
                    if (!z) {
                        // The page view is tracked only when the top-up screen is actually opened.
                        MixpanelTracker.trackPageView(fragment.getMixpanel(), "Product Pulsa");
                        int i4 = TopUpMelveRiaActivity.DEFAULT_INDEX;
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        fragment.startActivity(TopUpMelveRiaActivity.createIntent(requireActivity, TypeMenuShop.TYPE_PHONE_BALANCE));
                        return;
                    }
                    int i5 = ComingSoonBottomSheet.DEFAULT_INDEX;
                    String string5 = fragment.getString(R.string.dialog_title_product_out_of_stock);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    String string6 = fragment.getString(R.string.dialog_msg_product_out_of_stock);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    new ComingSoonBottomSheet(string5, string6).show(fragment.getChildFragmentManager(), "ComingSoonBottomSheet");
                    return;
                } else if (item instanceof PhonePrice) {
                    PhonePrice phonePrice = (PhonePrice) item;
                    // When the category equals "Pulsa", the type is phone balance.
                    // Any other result gives e-wallet.
                    TypeMenuShop typeMenuShop = StringsKt.equals(phonePrice.getCategory(), "Pulsa", false) ? TypeMenuShop.TYPE_PHONE_BALANCE : TypeMenuShop.TYPE_E_WALLET;
                    // areEqual against false treats a null outOfStock like true, so an unknown
                    // stock state shows the out-of-stock message instead of opening payment.
                    if (Intrinsics.areEqual(phonePrice.getOutOfStock(), false)) {
                        int i6 = ChoosePaymentMethodActivity.DEFAULT_CODE;
                        FragmentActivity requireActivity2 = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                        Integer id = phonePrice.getId();
                        Intent intent = new Intent(requireActivity2, ChoosePaymentMethodActivity.class);
                        // A missing product id is sent as 0.
                        intent.putExtra("ChoosePaymentMethod.ProductId", id == null ? 0 : id.intValue());
                        // The activity receives the product id and the TypeMenuShop chosen above
                        // under these two extra keys.
                        intent.putExtra("ChoosePaymentMethod.TypeMenuShop", typeMenuShop);
                        fragment.startActivity(intent);
                    } else {
                        String string7 = fragment.getString(R.string.dialog_title_product_out_of_stock);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        // Unlike the menu paths, this shows only the title string as a message,
                        // not a bottom sheet.
                        FragmentExtensions.showMessage(fragment, string7);
                    }
                } else if (item instanceof Empty) {
                    // An Empty item opens the phone balance top-up with no stock check and no
                    // tracking.
                    int i7 = TopUpMelveRiaActivity.DEFAULT_INDEX;
                    FragmentActivity requireActivity3 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    fragment.startActivity(TopUpMelveRiaActivity.createIntent(requireActivity3, TypeMenuShop.TYPE_PHONE_BALANCE));
                    return;
                } else {
                    // Items of any other type are ignored.
                    return;
                }
        }
    }
}
