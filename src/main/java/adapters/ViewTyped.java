/*
 * Base for list items that carry a fixed view type, set once at construction.
 */
package adapters;

public abstract class ViewTyped {
    private final int viewType;

    public ViewTyped(int viewType) {
        super();
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }
}
