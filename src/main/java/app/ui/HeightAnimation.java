/*
 * Animates a view's layout height frame by frame by writing its layout params and requesting
 * layout. One mode shrinks the view and then hides it, and the other grows it and finally lets it
 * size to its content.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// mode 0 collapses the view, any other mode expands it to targetHeight
public final class HeightAnimation extends Animation {
    public final View view;
    public final int targetHeight;
    public final int mode;


    public HeightAnimation(View v, int targetHeight, int mode) {
        this.mode = mode;
        view = v;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // With targetHeight 200 at interpolatedTime 0.25, the height is 200 - 50 =
                    // 150; at 1 the view is set to GONE instead of being given zero height.
                    int newHeight = (targetHeight - (int) (targetHeight * interpolatedTime));
                    view.getLayoutParams().height = newHeight;
                    view.requestLayout();
                }
                break;

            default:
                // While growing, the height is the elapsed fraction of targetHeight; at the end
                // WRAP_CONTENT replaces it, so the final size follows the content.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
                break;
        }


    }

}
