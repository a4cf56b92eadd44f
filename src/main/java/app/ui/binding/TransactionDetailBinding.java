/*
 * One binding type covers six layouts, among them a transaction detail row, an action layout with
 * error texts and a wallet balance card. Each is tagged by a viewType that getRoot uses to cast
 * the shared ViewGroup root. Constructors put different kinds of views in the same fields, so
 * titleText and dividerView may hold a layout, a button or a text. Three static builders look up
 * children by id in a fixed order and throw NullPointerException naming the first missing id.
 * inflateTransactionDetail inflates a layout itself, while bindActions and bindWalletCard wrap a
 * view that is already inflated.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevio.cashtree.R;

public final class TransactionDetailBinding implements androidx.viewbinding.ViewBinding {
    public final TextView amountText;
    public final TextView descriptionText;
    public final View titleText;

    public final View dividerView;
    public final View copyIcon;
    public final ViewGroup root;
    // Layout variant this binding was built for; decides the root's type
    public final int viewType;

    /**
     * Generic constructor with a viewType chosen by the caller; textView3 becomes the title and
     * view the divider.
     */
    public TransactionDetailBinding(ViewGroup viewGroup, ImageView imageView, TextView textView, TextView textView2, TextView textView3, View view, int viewType) {
        this.viewType = viewType;
        this.root = viewGroup;
        this.copyIcon = imageView;
        this.amountText = textView;
        this.descriptionText = textView2;
        this.titleText = textView3;
        this.dividerView = view;
    }

    /**
     * viewType 3, so getRoot returns the LinearLayout; here every slot, divider and copyIcon
     * included, holds a TextView.
     */
    public TransactionDetailBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView tv) {
        this.viewType = 3;
        this.root = linearLayout;
        this.amountText = textView;
        this.descriptionText = textView2;
        this.titleText = textView3;
        this.dividerView = textView4;
        this.copyIcon = tv;
    }

    /**
     * Used by bindWalletCard with viewType 1: the second CardView fills titleText and the image
     * fills the copyIcon slot.
     */
    public TransactionDetailBinding(CardView cardView, CardView cardView2, ImageView imageView, TextView textView, TextView textView2, TextView view) {
        this.viewType = 1;
        this.root = cardView;
        this.titleText = cardView2;

        this.amountText = textView;
        this.descriptionText = textView2;
        this.dividerView = view;
        this.copyIcon = imageView;
    }

    /**
     * viewType 4 marks a ConstraintLayout root, and the second image goes into titleText.
     */
    public TransactionDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView view) {
        this.viewType = 4;
        this.root = constraintLayout;
        this.copyIcon = imageView;
        this.titleText = imageView2;
        this.amountText = textView;
        this.descriptionText = textView2;
        this.dividerView = view;
    }

    /**
     * viewType 2 with a CardView root; the button sits in dividerView and tv2 in titleText.
     */
    public TransactionDetailBinding(CardView cardView, Button button, ImageView imageView, TextView textView, TextView tv, TextView tv2) {
        this.viewType = 2;
        this.root = cardView;
        this.dividerView = button;
        this.copyIcon = imageView;
        this.amountText = textView;
        this.descriptionText = tv;
        this.titleText = tv2;
    }

    /**
     * Used by bindActions with viewType 0, and constraintLayout2 fills titleText.
     */
    public TransactionDetailBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2) {
        this.viewType = 0;
        this.root = constraintLayout;
        this.dividerView = button;
        this.titleText = constraintLayout2;
        this.copyIcon = imageView;
        this.amountText = textView;
        this.descriptionText = textView2;
    }

    /**
     * Every case casts to ConstraintLayout, so the root must be one; getRoot calls this for 0, 4
     * and 5.
     */
    public final ConstraintLayout getConstraintRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
            case 4:
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    /**
     * Always casts to LinearLayout, which matches the viewType 3 constructor; getRoot also sends
     * unlisted values here, such as inflateTransactionDetail's 6.
     */
    public final LinearLayout getLinearRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 3:
            default:
                return (LinearLayout) viewGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Worked case: inflateTransactionDetail passes 6, which is not listed, so default calls
        // getLinearRoot and the LinearLayout comes back; bindWalletCard's 1 returns the CardView.
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
            case 4:
            case 5:
                return getConstraintRoot();
            case 1:
            case 2:
                return (CardView) viewGroup;
            case 3:
                return getLinearRoot();
            default:
                return getLinearRoot();
        }
    }

    public static TransactionDetailBinding inflateTransactionDetail(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the row gets layout params from the parent but is not added to
        // it.
        View inflate = layoutInflater.inflate(R.layout.item_transaction_detail, viewGroup, false);
        // id tracks the current lookup, so the thrown message names the first missing child.
        int id = R.id.iv_copy;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_copy);
        if (imageView != null) {
            id = R.id.tv_item_amount;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_item_amount);
            if (textView != null) {
                id = R.id.tv_item_description;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_item_description);
                if (textView2 != null) {
                    id = R.id.tv_item_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_item_title);
                    if (textView3 != null) {
                        id = R.id.v_line;
                        View r = ViewBindings.findChildViewById(inflate, R.id.v_line);
                        if (r != null) {
                            // The root must be a LinearLayout, and viewType 6 routes getRoot to
                            // getLinearRoot.
                            return new TransactionDetailBinding((ViewGroup) ((LinearLayout) inflate), (ImageView) imageView, (TextView) textView, (TextView) textView2, (TextView) textView3, r, 6);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its name for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TransactionDetailBinding bindActions(View view) {
        int i = R.id.btn_ok;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (button != null) {
            // view itself is the root and is also passed as titleText.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.iv_content;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_content);
            if (imageView != null) {
                i = R.id.tv_error_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_desc);
                if (textView != null) {
                    i = R.id.tv_error_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_title);
                    if (textView2 != null) {
                        // btn_ok fills dividerView, iv_content fills copyIcon, tv_error_desc fills
                        // amountText and tv_error_title fills descriptionText.
                        return new TransactionDetailBinding(constraintLayout, button, constraintLayout, imageView, textView, textView2);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TransactionDetailBinding bindWalletCard(View view) {
        // The cast happens before any lookup, so a view that is not a CardView throws
        // ClassCastException instead of the missing-view error.
        CardView root = (CardView) view;
        int i = R.id.iv_balance_visible;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_balance_visible);
        if (imageView != null) {
            i = R.id.tv_label_wallet_balance;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_wallet_balance);
            if (textView != null) {
                i = R.id.tv_label_wallet_balance_label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_wallet_balance_label);
                if (textView2 != null) {
                    i = R.id.tv_label_wallet_balance_value;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_wallet_balance_value);
                    if (textView3 != null) {
                        // Maps iv_balance_visible to copyIcon and the three balance texts to
                        // amountText, descriptionText and dividerView, in that order.
                        return new TransactionDetailBinding(root, root, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
