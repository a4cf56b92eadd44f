/*
 * A ClickableSpan that, when tapped, runs an accessibility action on a stored node, passing this
 * span's id in the action arguments under a fixed key.
 */
package compat;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final int spanId;
    public final AccessibilityNodeInfoCompat node;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat bannerItem, int actionId) {
        this.node = bannerItem;
        this.actionId = actionId;
        this.spanId = spanId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The view argument is ignored; the action id and node are the ones given at construction.
        this.node.performAction(this.actionId, bundle);
    }
}
