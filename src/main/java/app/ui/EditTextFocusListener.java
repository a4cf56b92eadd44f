/*
 * Moves focus within a shared list of text fields whenever one of them gains focus. Each field
 * gets its own listener instance that holds its index in that list. A focused field that has text
 * passes focus forward to the next empty field, and an empty one passes it back to the nearest
 * earlier empty field. Once no field is empty, focus goes to the last one.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;



import java.util.List;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final List editTexts;
    public final int index;

    public EditTextFocusListener(int index, List editTexts) {
        this.editTexts = editTexts;
        this.index = index;
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        List list = this.editTexts;


        int currentIndex ;

        // Losing focus does nothing, so all of the moving happens on the field that just received
        // focus.
        if (hasFocus) {
            currentIndex = this.index;
            EditText current = (EditText) list.get(currentIndex);
            boolean isCurrentFull = current != null && current.getText() != null && current.getText().length() > 0;

            if (isCurrentFull) {
                // به اولین editText خالی بعدی فوکوس بده
                int next = currentIndex + 1;

                // Example: four fields, focus on index 1, indexes 1 and 2 filled, index 3 empty:
                // the scan skips 2 and focuses 3; if every later field is filled, nothing is
                // focused here.
                while (true) {
                    if (next >= list.size()) break;
                    EditText nextEditText = (EditText) list.get(next);
                    if (!(nextEditText != null && nextEditText.getText() != null && nextEditText.getText().length() > 0)) {
                        EditText toFocus = (EditText) list.get(next);
                        if (toFocus != null) {
                            toFocus.requestFocus();
                        }
                        break;
                    }

                    ++next;
                }
            } else {

                // فوکوس روی editText خالی قبلی
                for (int previous = currentIndex - 1; previous != -1; previous--) {
                    // The scan goes backwards from the field just before the current one and stops
                    // at the first empty field; at index 0 the loop body never runs.
                    EditText previousEditText = (EditText) list.get(previous);
                    if (previousEditText != null && previousEditText.getText() != null && previousEditText.getText().length() == 0) {
                        EditText toFocus = (EditText) list.get(previous);
                        if (toFocus != null) {
                            toFocus.requestFocus();
                        }
                        break;
                    }
                }
            }

            boolean isAnyEmpty;
            // An empty field anywhere ends the handler here, so the last field is focused only
            // when every non-null field has text; null entries count as filled.
            for (Object element : editTexts) {
                EditText it = (EditText) element;
                if (it != null && it.getText() != null) {
                    isAnyEmpty = it.getText().length() == 0;
                } else {
                    isAnyEmpty = false;
                }

                if (isAnyEmpty) {
                    return;
                }
            }

            // اگه هیچ editText خالی نبود، روی آخری فوکوس بده
            EditText last = (EditText) editTexts.get(editTexts.size() - 1);
            if (last != null) {
                last.requestFocus();
            }
            return;
        }

    }
}
