package touch;

import android.view.MotionEvent;
import android.view.View;

import com.garnevio.cashtree.ui.common.bottomsheet.ShareLinkReferralBottomSheet;

/**
 * Touches on the share sheet's scroll view (kind 1): the sheet's parents are asked not to take the
 * gesture, so the content scrolls instead of dragging the sheet. The touch is not consumed.
 */
public final class ReferralTouchListener implements View.OnTouchListener {
    public final ShareLinkReferralBottomSheet sheet;
    public final int kind;

    public ReferralTouchListener(ShareLinkReferralBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
