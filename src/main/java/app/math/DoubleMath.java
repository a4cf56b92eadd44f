package app.math;

public abstract class DoubleMath {

    public static final int ZERO = 0;

    // Computed at class initialization; the result is not kept.
    static {
        Math.log(2.0);
    }

    // True if x is finite and has no fractional part.
    public static boolean isMathematicalInteger(double x) {
        int exponent = Math.getExponent(x);
        // getExponent gives 1024 for infinity and NaN, so both fall through to false.
        if (exponent <= 1023) {
            if (x == 0.0) {
                return true;
            }
            if (Math.getExponent(x) > 1023) {
                throw new IllegalArgumentException("not a normal value");
            }
            int significandExponent = Math.getExponent(x);
            long bits = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
            // subnormal values have no implicit leading bit
            long significand = significandExponent == -1023 ? bits << 1 : 0x10000000000000L | bits;
            // 6.0 has exponent 2 and 51 trailing zeros, 1 <= 2, so true; 0.5 gives 0 <= -1, so
            // false.
            if (52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(x)) {
                return true;
            }
        }
        return false;
    }
}
