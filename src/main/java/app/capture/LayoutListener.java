/*
 * On each global layout pass, either calls ib_2.b on an ib_2 target (mode 0) or, for a
 * ReferralCodeBinding target, shows or hides the referral code image according to how much of the
 * window is hidden below the visible display frame.
 */
package app.capture;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.inmobi.media.ib_2;
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet;

import app.ui.binding.ReferralCodeBinding;


public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final Object target;
    public LayoutListener(Object object, int i) {
        this.mode = i;
        this.target = object;
    }


    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                ib_2.b((ib_2)this.target);
                return;
            default:
                ReferralCodeBinding this$0 = (ReferralCodeBinding) this.target;
                int i = ReferralCodeBottomSheet.DEFAULT_FLAGS;
                a.h(this$0, "$this_run");

                // The hidden height is the root view's height minus the bottom of the visible
                // display frame; because this runs on every layout pass, the image follows the
                // keyboard as it opens and closes.
                Rect rect = new Rect();
                View view = this$0.root;
                view.getWindowVisibleDisplayFrame(rect);
                int height = view.getRootView().getHeight();
                int i2 = height - rect.bottom;

                View view2 = this$0.ivReferralCode;
                a.g(view2, "ivReferralCode");
                // Hide the image while the keyboard covers more than 15% of the screen.
                view2.setVisibility((((double) i2) > ((double) height) * 0.15d ? 1 : 0) != 0 ? 8 : 0);
                return;
        }
    }
}
