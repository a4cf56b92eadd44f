/*
 * Binds the activity_ad_detail screen. inflate produces the root view, then bind finds three
 * included layouts and hands each to its own binding class before storing them with the
 * RelativeLayout root. A missing child ends in a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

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

    /**
     * Passes a null parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    public static RelativeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_ad_detail: the title bar, the banner details and the video details. */
    public static RelativeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then adds the root by hand only when attachToParent is true.
        // With a null parent and attachToParent true, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ad_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeLayoutBinding bind(View rootView) {
        // Checks included_header, included_footer and included_detail in that order. id tracks the
        // one being searched, so the exception names the first that is missing.
        int id = R.id.included_header;
        View includedHeader = ViewBindings.findChildViewById(rootView, id);
        if (includedHeader != null) {
            id = R.id.included_footer;
            View includedFooter = ViewBindings.findChildViewById(rootView, id);
            if (includedFooter != null) {
                id = R.id.included_detail;
                View includedDetail = ViewBindings.findChildViewById(rootView, id);
                if (includedDetail != null) {
                    // The root is cast to RelativeLayout only after all three includes are found.
                    // Each include is then bound by its own class: TitleBarBinding.bindTitleBar,
                    // MissionDetailBinding.bind and VideoMissionBinding.bind.
                    return new RelativeLayoutBinding((RelativeLayout) rootView, TitleBarBinding.bindTitleBar(includedHeader),
                            MissionDetailBinding.bind(includedFooter), VideoMissionBinding.bind(includedDetail));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
