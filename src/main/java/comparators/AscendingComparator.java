/*
 * Singleton comparator ordering Comparable values by natural order; reversed() returns the
 * descending singleton rather than a new wrapper, and a null first argument throws
 * NullPointerException.
 */
package comparators;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class AscendingComparator implements Comparator<Comparable> {
    public static final AscendingComparator INSTANCE;

    public int compare(@NotNull Comparable a, @NotNull Comparable b) {
        return a.compareTo(b);
    }

    @NotNull
    public Comparator reversed() {
        return (Comparator)DescendingComparator.INSTANCE;
    }

    static {
        AscendingComparator instance = new AscendingComparator();
        INSTANCE = instance;
    }
}
