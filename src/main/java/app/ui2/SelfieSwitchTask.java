/*
 * Runs on the main thread after a pager click to show the page at the dialog's currentPosition.
 * Both modes move the view pager when that position is at most the adapter's last index. Mode 0,
 * posted after going back, does nothing otherwise. Other modes, posted after going forward, open a
 * CustomCameraSelfieDialog once the position passes the last page and give it a mode 0
 * DialogCallback as its capture listener.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garnevio.cashtree.ui.instruction.SelfieActivityDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;

import app.ui.binding.ConstraintViewPagerBinding;

public final class SelfieSwitchTask implements Runnable {
    public final int mode;
    public final SelfieActivityDialog dialog;
    public final ConstraintViewPagerBinding binding;

    public SelfieSwitchTask(SelfieActivityDialog dialog, ConstraintViewPagerBinding binding, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int i = SelfieActivityDialog.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                int currentPosition = dialog.currentPosition;
                ViewPager2 viewPager = binding.viewPager;
                RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
                // With no adapter, the last index is taken as 0, so only position 0 can be shown.
                int lastIndex = adapter != null ? adapter.getItemCount() - 1 : 0;
                if (currentPosition <= lastIndex) {
                    viewPager.setCurrentItem(dialog.currentPosition);
                }
                return;
            }
            default: {
                int i = SelfieActivityDialog.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                int currentPosition = dialog.currentPosition;
                ViewPager2 viewPager = binding.viewPager;
                RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
                // Holds the last index, not the count: with 4 pages it is 3, so a currentPosition
                // of 4 opens the camera.
                int itemCount = adapter != null ? adapter.getItemCount() - 1 : 0;
                if (currentPosition <= itemCount) {
                    viewPager.setCurrentItem(dialog.currentPosition);
                } else {
                    // past the last page: open the selfie camera
                    final CustomCameraSelfieDialog dialogCameraLike = new CustomCameraSelfieDialog();
                    dialogCameraLike.show(dialog.getChildFragmentManager(), "openDialogCameraSelfieKtp");
                    // A mode 0 DialogCallback uploads each captured image through this
                    // SelfieActivityDialog's view model as SELFIEKTP.
                    dialogCameraLike.captureListener = new DialogCallback(dialog, 0);
                }
                return;
            }
        }
    }
}
