package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root made of three included bindings. The constructor takes header,
 * footer, detail in that order, which differs from the field declaration order.
 */
public final class RelativeLayoutBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final MissionDetailBinding includedFooter;

    public final TitleBarBinding includedHeader;

    public final VideoMissionBinding includedDetail;

    public RelativeLayoutBinding(RelativeLayout rootView, TitleBarBinding includedHeader, MissionDetailBinding includedFooter, VideoMissionBinding includedDetail) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.includedDetail = includedDetail;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
