/*
 * Bundles segment index values into public final fields set once by the constructor, with no other
 * behavior.
 */
package app.segment;

import com.google.common.collect.ImmutableList;

public final class SegmentIndex {

    public final int count;

    public final int[] offsets;
    public final int limit;

    public final int start;
    public final int end;
    public final int step;


    public final int flags;

    public final ImmutableList entries;

    /**
     * The size argument becomes count and first becomes step; the offsets array is stored as the
     * same reference, so later caller writes show through.
     */
    public SegmentIndex(int size, int limit, int[] offsets, int start, int end, int first, int flags, ImmutableList entries) {
        this.count = size;
        this.offsets = offsets;
        this.limit = limit;

        this.start = start;
        this.end = end;
        this.step = first;
        this.flags = flags;
        this.entries = entries;
    }

}
