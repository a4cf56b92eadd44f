/*
 * Handles taps on the card screen with one listener class. The integer action picks the behaviour:
 * copying the card number or CVV, showing or masking the card details, toggling the balance text,
 * or opening the history filter sheet. Each instance reads and writes the views of the binding it
 * was given. It uses the activity for the clipboard, drawables, its PIN dialog and its fragment
 * manager.
 */
package com.garnevio.cashtree.ui.main.wallet.card;

import android.view.View;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.FilterHistoryWalletBottomSheet;

import com.garnevio.cashtree.databinding.ActivityCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CardActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 copy, 2 shows or masks the card details, 3 toggles
     * the balance, and 4 or any other value opens the filter sheet.
     */
    public final int action;
    public final CardActivity activity;
    public final ActivityCardBinding binding;


    public CardActionListener(CardActivity activity, ActivityCardBinding binding, int action) {
        this.activity = activity;
        this.binding = binding;
        this.action = action;
    }

    /**
     * Sets the same three fields as the other constructor with its first two arguments swapped, so
     * either order builds an equal listener.
     */
    public CardActionListener(ActivityCardBinding binding, CardActivity activity, int action) {
        this.action = action;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Copies whatever text is showing, so while the details are masked the clipboard
                // gets the asterisks.
                AppUtils.copyToClipboard(activity, binding.tvCardNumber.getText().toString());
                break;
            case 1:

                AppUtils.copyToClipboard(activity, binding.tvCvv.getText().toString());
                break;
            case 2:
                // The button label holds the state. If it reads anything but the hide label, the
                // details count as hidden, and revealing waits for PIN entry, with
                // CardDetailRevealer given the binding.
                if (!Intrinsics.areEqual(binding.tvShowCardDetail.getText(), "Hide Card Detail")) {
                    activity.getDialog().enterPinCode(new CardDetailRevealer(binding));
                } else {
                    // Masking resets the label and hides both copy icons along with the values.
                    binding.tvCardNumber.setText("**** **** **** ****");
                    binding.tvExpireDate.setText("****");
                    binding.tvCvv.setText("***");
                    binding.tvShowCardDetail.setText("Show Card Detail");
                    binding.ivCopyCardNumber.setVisibility(View.GONE);
                    binding.ivCopyCvv.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Toggles on the literal text. Any value other than "0", including "*", becomes
                // "0" with the visible icon, while "0" becomes "*" with the hidden icon.
                if (!Intrinsics.areEqual(binding.tvIdrValue.getText(), "0")) {
                    binding.tvIdrValue.setText("0");
                    binding.ivBalanceVisible.setImageDrawable(activity.getDrawable(R.drawable.ic_visible_true));
                } else {
                    binding.tvIdrValue.setText("*");
                    binding.ivBalanceVisible.setImageDrawable(activity.getDrawable(R.drawable.ic_visible_false));
                }
                break;
            case 4:
                String searchWord = binding.tvFilter.getText().toString();
                FilterHistoryWalletBottomSheet bottomSheet = new FilterHistoryWalletBottomSheet(searchWord);
                bottomSheet.show(activity.getSupportFragmentManager(), "FilterHistoryWalletBottomSheet");
                break;
            // Any action outside 0 to 4 takes the same filter-sheet path as action 4, passing the
            // current filter text as the search word.
            default:
                String searchWords = binding.tvFilter.getText().toString();
                FilterHistoryWalletBottomSheet filterBottomSheet = new FilterHistoryWalletBottomSheet(searchWords);
                filterBottomSheet.show(activity.getSupportFragmentManager(), "FilterHistoryWalletBottomSheet");
                break;
        }

    }
}
