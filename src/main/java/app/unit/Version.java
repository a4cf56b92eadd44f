/*
 * Fixed version 1.9.0, held as one packed integer that drives ordering, equality and hashing,
 * while toString returns the literal text. The constructor checks that each component lies in
 * 0..255, which is the range one byte of the packed code can hold.
 */
package app.unit;

import kotlin.ranges.IntRange;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;

    /**
     * The packed value is 1 << 16 (65536) plus 9 << 8 (2304) plus 0, giving 67840.
     */
    public Version() {
        if (!(new IntRange(0, 255).contains(1) && new IntRange(0, 255).contains(9) && new IntRange(0, 255).contains(0))) {
            throw new IllegalArgumentException("Version components are out of range: 1.9.0".toString());
        }
        // 1.9.0 packed as (major << 16) | (minor << 8) | patch
        this.code = 67840;
    }

    @Override
    public int compareTo(Object other) {
        // Subtracting the codes gives the sign of the ordering, and codes built from 0..255
        // components stay small enough that the subtraction cannot overflow.
        return this.code - ((Version) other).code;
    }

    public boolean equals(Object obj) {
        Version other;
        if (this == obj) {
            return true;
        }
        boolean z = obj instanceof Version;
        if (z) {
            other = (Version) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        if (this.code != ((Version) obj).code) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return "1.9.0";
    }
}
