package app.math;

import java.math.BigInteger;

public abstract class MathConstants {

    public static final int ZERO = 0;

    // Computed at class initialization; the results are not kept.
    static {
        // Parsed in base 16; a malformed literal would fail class initialization.
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}
