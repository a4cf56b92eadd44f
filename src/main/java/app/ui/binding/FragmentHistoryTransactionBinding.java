/*
 * Inflates the history-transaction fragment layout and collects four views: a LinearLayout content
 * area, a ProgressBar, a shimmer placeholder wrapped in its own binding, and the transaction
 * RecyclerView. inflate looks each one up by id in a fixed order and builds the binding only when
 * all four are found. The first id that is not found ends the lookups and is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnevio.cashtree.R;

public final class FragmentHistoryTransactionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShimmerBinding shimmer;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentHistoryTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull ShimmerBinding shimmer, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.shimmer = shimmer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params from the parent without attaching
        // it; the explicit addView below attaches it only when asked, and then parent has to be
        // non-null.
        View rootView = inflater.inflate(R.layout.fragment_history_transaction, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Set just before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // A break leaves this labeled block and skips the return, landing on the throw below; for
        // example, if pb_more is absent, id still equals R.id.pb_more when the message is built.
        missingId: {
            id = R.id.lnr_rcv;
            LinearLayout lnrRcv = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lnrRcv == null) {
                break missingId;
            }

            id = R.id.pb_more;
            ProgressBar pbMore = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pbMore == null) {
                break missingId;
            }

            id = R.id.progress_history;
            // Found as a plain View and cast to ShimmerFrameLayout only when it is wrapped,
            // because the ShimmerBinding constructor needs that type.
            View progressHistory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressHistory == null) {
                break missingId;
            }
            // The second argument selects which shimmer layout the binding wraps.
            ShimmerBinding binding_progressHistory =
                    new ShimmerBinding((ShimmerFrameLayout) progressHistory, 6);

            id = R.id.rcv_transaction;
            RecyclerView rcvTransaction = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rcvTransaction == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element has to be one or
            // this throws ClassCastException.
            return new FragmentHistoryTransactionBinding((ConstraintLayout) rootView, lnrRcv,
                    pbMore, binding_progressHistory, rcvTransaction);
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
