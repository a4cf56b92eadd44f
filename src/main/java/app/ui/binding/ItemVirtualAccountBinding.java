/*
 * Holds the views of one virtual account card; the constructor only stores them, and getRoot
 * returns the CardView itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Virtual account card of item_purchase_confirm_virtual_account: number, holder name and bank,
 * with a copy button. ConfirmToPayItemAdapter builds it after checking the layout's views.
 */
public final class ItemVirtualAccountBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Named root rather than rootView; it is the value getRoot returns.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView copyButton;

    @NonNull
    public final ImageView providerImage;

    @NonNull
    public final TextView accountNumberText;

    @NonNull
    public final TextView accountNameText;

    @NonNull
    public final TextView bankText;

    /**
     * accountNumberText, accountNameText and bankText are all TextViews, so swapping them here
     * compiles but shows each value in the wrong place.
     */
    public ItemVirtualAccountBinding(@NonNull CardView root, @NonNull ImageView copyButton,
                                     @NonNull ImageView providerImage, @NonNull TextView accountNumberText,
                                     @NonNull TextView accountNameText, @NonNull TextView bankText) {
        this.root = root;
        this.copyButton = copyButton;
        this.providerImage = providerImage;
        this.accountNumberText = accountNumberText;
        this.accountNameText = accountNameText;
        this.bankText = bankText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
