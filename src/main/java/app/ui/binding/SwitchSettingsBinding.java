package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Settings row binding with a nested header, a SwitchCompat and two TextViews under a LinearLayout
 * root.
 */
public final class SwitchSettingsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FilterHeaderBinding summaryHeader;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText comes before subtitleText, and since both are TextViews a swap compiles.
     */
    public SwitchSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull FilterHeaderBinding summaryHeader, @NonNull SwitchCompat switchView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.summaryHeader = summaryHeader;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
