package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding for the security and privacy screen (activity_security_and_privacy): a back header, the
 * location switch and two TextViews under a LinearLayout root.
 */
public final class SwitchSettingsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FilterHeaderBinding appBar;

    @NonNull
    public final SwitchCompat scLocation;

    @NonNull
    public final TextView tvChangePin;

    @NonNull
    public final TextView tvDesc;

    /**
     * tvChangePin comes before tvDesc, and since both are TextViews a swap compiles.
     */
    public SwitchSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull FilterHeaderBinding appBar, @NonNull SwitchCompat scLocation,
            @NonNull TextView tvChangePin, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.scLocation = scLocation;
        this.tvChangePin = tvChangePin;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
