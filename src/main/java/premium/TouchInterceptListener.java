/*
 * Touch listener for two kinds of rows in the premium list. On each touch it asks the row's root
 * view to stop itself and its ancestors from intercepting the gesture, so a parent scroller does
 * not take over a touch that starts inside the row.
 */
package premium;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MissionDetailBinding;
import app.ui.binding.VideoMissionBinding;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TouchInterceptListener implements View.OnTouchListener {
    /**
     * Chooses the binding type: 0 means MissionDetailBinding and any other value means
     * VideoMissionBinding, so a binding of the other kind fails the cast in onTouch.
     */
    public final int viewId;
    public final ViewBinding binding;
    public final PremiumAdapter fragment;

    public TouchInterceptListener(ViewBinding binding, PremiumAdapter fragment, int viewId) {
        this.viewId = viewId;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View interceptView, MotionEvent motionEvent) {
        int id = viewId;
        ViewBinding viewBinding = binding;
        PremiumAdapter this$0 = fragment;
        switch (id) {
            case 0:
                MissionDetailBinding missionDetailBinding = (MissionDetailBinding) viewBinding;
                Intrinsics.checkNotNullParameter(missionDetailBinding, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                missionDetailBinding.rootView.requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the touched view still receives
                // and handles it as usual.
                return false;
            default:
                VideoMissionBinding videoMissionBinding = (VideoMissionBinding) viewBinding;
                Intrinsics.checkNotNullParameter(videoMissionBinding, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                videoMissionBinding.rootView.requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
