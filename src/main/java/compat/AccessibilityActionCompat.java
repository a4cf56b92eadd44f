/*
 * Wraps an Android accessibility action together with the integer id it was built from, an
 * optional argument class and an optional resolver object. An instance either gets a numeric id
 * and label, and the constructor then creates the platform AccessibilityAction itself, or it wraps
 * an existing framework constant. The static fields and static block create instances for the
 * standard actions, gating newer framework constants on Build.VERSION.SDK_INT. Equality and
 * hashing depend only on the wrapped platform action, and toString prefers a symbolic name for the
 * id, falling back to the platform label.
 */
package compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * The id given at construction; in the five-argument form it is the android.R.id value, and
     * toString uses it to look up a symbolic name.
     */
    public final int actionId;
    /**
     * Stored exactly as passed; every constructor call in this class passes null for it.
     */
    public final TopUpWalletItem actionResolver;
    /**
     * Argument class recorded next to the id; the Class constructor sets it, while the label
     * constructor leaves it null.
     */
    public final Class commandClass;
    /**
     * Typed as Object, but after construction it always holds an
     * AccessibilityNodeInfo.AccessibilityAction, because the constructor builds one when null is
     * passed; getId and toString rely on that cast.
     */
    public final Object platformAction;
    /**
     * These numeric-id instances have no label, so the constructor wraps each in a new platform
     * action with the same id, for example new AccessibilityAction(16, null).
     */
    public static final AccessibilityActionCompat actionClick = new AccessibilityActionCompat(16, (String) null);
    public static final AccessibilityActionCompat actionExpand = new AccessibilityActionCompat(262144, (String) null);
    public static final AccessibilityActionCompat actionScrollForward = new AccessibilityActionCompat(4096, (String) null);
    public static final AccessibilityActionCompat actionScrollBackward = new AccessibilityActionCompat(8192, (String) null);
    public static final AccessibilityActionCompat actionCollapse = new AccessibilityActionCompat(524288, (String) null);
    public static final AccessibilityActionCompat actionDismiss = new AccessibilityActionCompat(1048576, (String) null);
    /**
     * These wrap existing framework constants, so the R.id value only fills actionId and the
     * platform object comes directly from the framework.
     */
    public static final AccessibilityActionCompat actionScrollUp = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
    public static final AccessibilityActionCompat actionScrollDown = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);

    static {
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        // The Class constructor pairs an id with an argument class: 256 and 512 record
        // MenuSelectionListener, 1024 and 2048 record ListenerHost.
        new AccessibilityActionCompat(256, (Class) MenuSelectionListener.class);
        new AccessibilityActionCompat(512, (Class) MenuSelectionListener.class);
        new AccessibilityActionCompat(1024, (Class) ListenerHost.class);
        new AccessibilityActionCompat(2048, (Class) ListenerHost.class);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, (Class) MelveRiaItem.class);
        new AccessibilityActionCompat(2097152, (Class) MelveRiaViewHolder.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, AdsItem.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below API 29 the ternary yields null, so the constructor falls back to new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null); on 29 and above the
        // framework constant is wrapped as it is.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, null, (Class) AdsViewHolder.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, (Class) MenuChooseItem.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Api34Actions.scrollInDirection() is only called on API 34 and above, so older devices
        // never evaluate it.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 34 ? Api34Actions.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Label form: no existing platform action, no resolver and no argument class.
     */
    public AccessibilityActionCompat(int actionId, String str) {
        this((Object) null, actionId, str, (TopUpWalletItem) null, (Class) null);
    }

    /**
     * Reads the id from the platform object, not from actionId; for the numeric-id constructors
     * both hold the same value, because that id is passed to the platform constructor.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only platformAction is compared, so two instances with different actionId or
        // commandClass values are equal whenever their platform actions are equal.
        if (obj == null || !(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object action = this.platformAction;
        if (action == null) {
            if (((AccessibilityActionCompat) obj).platformAction != null) {
                return false;
            }
        } else {
            Object otherAction = ((AccessibilityActionCompat) obj).platformAction;
            if (!action.equals(otherAction)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.platformAction;
        // Hashes the same field that equals compares, which keeps the two consistent.
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        // If the lookup gives "ACTION_UNKNOWN" and the platform action has a label, the label is
        // printed instead, e.g. a custom action labelled "Archive" prints
        // "AccessibilityActionCompat: Archive".
        String name = BannerItem.getActionSymbolicName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object obj = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        builder.append(name);
        return builder.toString();
    }

    public AccessibilityActionCompat(int actionId, Class commandClass) {
        this((Object) null, actionId, (String) null, (TopUpWalletItem) null, commandClass);
    }

    public AccessibilityActionCompat(Object obj, int actionId, String str, TopUpWalletItem topUpWalletItem, Class cls) {
        this.actionId = actionId;
        this.actionResolver = topUpWalletItem;
        // A null obj means no framework constant was supplied, so a platform action is built from
        // actionId and the label str.
        if (obj == null) {
            obj = new AccessibilityNodeInfo.AccessibilityAction(actionId, str);
        }
        this.platformAction = obj;
        this.commandClass = cls;
    }
}
