/*
 * Immutable holder of a code, label, value, hint and nullable priority, with getters only for
 * hint, value and code. The constructor takes priority second, unlike the field order.
 */
package model;

public final class ItemMetadata {

    public final String code;
    public final String label;
    public final String value;
    public final String hint;
    public final Integer priority;

    public ItemMetadata(String code, Integer priority, String label, String value, String hint) {
        this.code = code;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.priority = priority;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getCode() {
        return this.code;
    }
}
