package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Watches one box of a code entry (one character per box). A typed character replaces the box's
 * old one and moves focus to the next box, up to lastPosition; after every change the filled
 * boxes' characters, in box order, are handed to onChanged.
 */
public final class OtpDigitWatcher implements TextWatcher {
    public final int index;
    public final int lastPosition;
    public final Ref.ObjectRef<String> beforeCode;
    public final EditText editText;
    public final ArrayList<String> listCode;
    public final Function1<? super List<String>, Unit> onChanged;
    public final List<EditText> editTexts;

    public OtpDigitWatcher(int index, int lastPosition, Ref.ObjectRef<String> beforeCode, EditText editText,
                           ArrayList<String> listCode, Function1<? super List<String>, Unit> onChanged,
                           List<EditText> editTexts) {
        this.index = index;
        this.lastPosition = lastPosition;
        this.beforeCode = beforeCode;
        this.editText = editText;
        this.listCode = listCode;
        this.onChanged = onChanged;
        this.editTexts = editTexts;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeCode.element = s == null ? null : s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        // The same text set again (e.g. by setTransformationMethod) is no change.
        if (text.equals(beforeCode.element)) return;
        if (text.length() > 1) {
            // Keep only the newly typed character; setText comes back here with one character.
            String old = beforeCode.element;
            String typed = old != null && text.startsWith(old) ? text.substring(old.length()) : text;
            editText.setText(typed.substring(typed.length() - 1));
            editText.setSelection(1);
            return;
        }
        listCode.clear();
        for (EditText box : editTexts) {
            if (box != null && box.getText() != null && box.getText().length() > 0) {
                listCode.add(box.getText().toString());
            }
        }
        onChanged.invoke(new ArrayList<>(listCode));
        if (text.length() == 1 && index < lastPosition && index + 1 < editTexts.size()) {
            EditText next = editTexts.get(index + 1);
            if (next != null) {
                next.requestFocus();
            }
        }
    }
}
