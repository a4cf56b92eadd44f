package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Backspace in an empty box of a code entry clears the box before it and moves focus there.
 * focusTag is shared by all boxes: it is set while a backspace press is being handled, so one
 * press moves back only one box.
 */
public final class BackspaceKeyListener implements View.OnKeyListener {
    public final Ref.BooleanRef focusTag;
    public final int index;
    public final List<EditText> editTexts;

    public BackspaceKeyListener(Ref.BooleanRef focusTag, int index, List<EditText> editTexts) {
        this.focusTag = focusTag;
        this.index = index;
        this.editTexts = editTexts;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            focusTag.element = false;
            return false;
        }
        EditText current = editTexts.get(index);
        boolean empty = current == null || current.getText() == null || current.getText().length() == 0;
        if (event.getAction() == KeyEvent.ACTION_DOWN && empty && index > 0 && !focusTag.element) {
            focusTag.element = true;
            EditText previous = editTexts.get(index - 1);
            if (previous != null) {
                previous.setText("");
                previous.requestFocus();
            }
            return true;
        }
        return false;
    }
}
