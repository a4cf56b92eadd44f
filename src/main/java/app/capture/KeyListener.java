/*
 * Handles key events for two kinds of target: mode 0 delegates to t7_2.a and returns its result,
 * while any other mode treats the target as a ShowDialogPreviewImage and reacts only to the back
 * key.
 */
package app.capture;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.t7_2;
import com.garnevio.cashtree.ui.main.profile.dialog.ShowDialogPreviewImage;

import app.ui2.DialogCallback;


import listeners.DialogListener;

public final class KeyListener implements View.OnKeyListener {

    public final int mode;
    public final Object target;
    public KeyListener(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (mode) {
            case 0:
                return t7_2.a((t7_2) this.target, view, i, keyEvent);
            default:
                ShowDialogPreviewImage this$0 = (ShowDialogPreviewImage) this.target;
                int i2 = ShowDialogPreviewImage.DEFAULT_VALUE;
                a.h(this$0, "this$0");
                // Key code 4 is the back key.
                if (i == 4) {
                    // The back key is consumed on both its down and up events, so it never reaches
                    // other handlers; the callback fires once per press, on ACTION_UP, and only
                    // when it is set.
                    DialogListener listener = this$0.callback;
                    if (listener != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        ((DialogCallback) listener).onBackPressed();
                        return true;
                    }
                    return true;
                }
                // Every other key returns false, so the view keeps its normal handling of it.
                return false;
        }
    }
}
