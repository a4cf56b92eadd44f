package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garnevio.cashtree.ui.base.BaseDialogFragment;

/**
 * Key listener of a dialog. kind 1 (the only one used) hands the key to the BaseDialogFragment
 * target, which closes on back.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final Object target;
    public final int kind;

    public DialogKeyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return BaseDialogFragment.dispatchKey((BaseDialogFragment) target, dialogInterface, keyCode, keyEvent);
    }
}
