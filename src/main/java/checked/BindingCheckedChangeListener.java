package checked;

import android.widget.CompoundButton;

import app.ui.binding.ConstraintCheckWebBinding;

/**
 * The agree box of the m-bayar terms screen (kind 1): the accept button is enabled only while the
 * box is checked.
 */
public final class BindingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ConstraintCheckWebBinding binding;
    public final int kind;

    public BindingCheckedChangeListener(ConstraintCheckWebBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.button.setEnabled(isChecked);
    }
}
