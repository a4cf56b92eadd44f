/*
 * Singleton comparator for reverse natural order, made by swapping operands, so compare(1, 2)
 * returns a positive value; reversed() hands back the ascending singleton rather than a new
 * wrapper.
 */
package comparators;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class DescendingComparator implements Comparator<Comparable> {
    public static final DescendingComparator INSTANCE;

    public int compare(@NotNull Comparable a, @NotNull Comparable b) {
        return b.compareTo(a);
    }

    @NotNull
    public Comparator reversed() {
        return (Comparator)AscendingComparator.INSTANCE;
    }

    static {
        DescendingComparator instance = new DescendingComparator();
        INSTANCE = instance;
    }
}
