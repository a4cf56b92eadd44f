/*
 * Holds a LinearLayout summary panel: a nested header binding above five TextViews for name,
 * email, phone, address and status, so each value of a record has its own TextView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DetailSummaryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding for an included header, so its inner views are reached through this field.
     */
    @NonNull
    public final FilterHeaderBinding summaryHeader;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView statusText;

    /**
     * The five TextView parameters share one type, so their position alone ties each view to its
     * field.
     */
    public DetailSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull FilterHeaderBinding summaryHeader, @NonNull TextView nameText,
            @NonNull TextView emailText, @NonNull TextView phoneText,
            @NonNull TextView addressText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.summaryHeader = summaryHeader;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
