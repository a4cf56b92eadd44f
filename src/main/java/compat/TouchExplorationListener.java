/*
 * Listens for touch exploration being turned on or off and changes whether a prompt's action view
 * is exposed to accessibility services. When the prompt's edit text exists and has input type 0,
 * enabling touch exploration hides the action view from accessibility, and disabling it makes the
 * view important again. Listeners compare equal by their holder.
 */
package compat;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import holders.PromptHolder;

import java.util.WeakHashMap;

import prompt.PromptView;

import views.ViewStateRegistry;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final PromptHolder holder;

    public TouchExplorationListener(PromptHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        // Because equals and hashCode delegate to the holder, a fresh listener for the same holder
        // matches an already registered one in hash-based collections.
        return this.holder.equals(((TouchExplorationListener) obj).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        PromptView promptView = (PromptView) this.holder.prompt;
        TextView textView = promptView.editText;
        if (textView != null) {
            // Input type 0 is InputType.TYPE_NULL, a field that takes no typed text; for any other
            // type, or with no edit text, the action view is left unchanged.
            if (textView.getInputType() == 0) {
                WeakHashMap weakHashMap = ViewStateRegistry.registry;
                // 2 = IMPORTANT_FOR_ACCESSIBILITY_NO, 1 = IMPORTANT_FOR_ACCESSIBILITY_YES
                promptView.actionView.setImportantForAccessibility(enabled ? 2 : 1);
            }
        }
    }
}
