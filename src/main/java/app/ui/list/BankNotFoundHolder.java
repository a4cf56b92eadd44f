/*
 * Wraps the card-rooted layout used for the empty bank-list row. The one-argument constructor
 * writes the bank-not-found label into the binding's text view. The two-argument constructor
 * leaves the layout's text untouched and ignores its int.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import com.garnevio.cashtree.R;

import app.ui.binding.SearchBarBinding;

import android.widget.TextView;

public final class BankNotFoundHolder extends RecyclerView.ViewHolder {
    public BankNotFoundHolder(SearchBarBinding searchBarBinding) {
        super((CardView) searchBarBinding.rootGroup);
        TextView toolbar = (TextView) searchBarBinding.toolbar;
        toolbar.setText(((CardView) searchBarBinding.rootGroup).getContext().getString(R.string.label_bank_not_found));
    }

    public BankNotFoundHolder(SearchBarBinding searchBarBinding, int variant) {
        super((CardView) searchBarBinding.rootGroup);
    }
}
