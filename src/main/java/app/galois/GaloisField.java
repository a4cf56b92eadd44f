/*
 * Arithmetic for binary extension fields: each instance builds power and logarithm tables from a
 * primitive polynomial given as a bit mask, then multiplies nonzero elements by adding logarithms.
 * It also owns a shared zero polynomial that GaloisFieldPoly uses. Six fields are built once in
 * the static initializer and shared; generatorBase is only stored here.
 */
package app.galois;

import app.camera.CommonHelpers;

public final class GaloisField {
    /**
     * Prebuilt fields; FIELD_285 is the only one built with generator base 0, the others use 1.
     */
    public static final GaloisField FIELD_1033;
    public static final GaloisField FIELD_19;
    public static final GaloisField FIELD_285;
    public static final GaloisField FIELD_301;
    public static final GaloisField FIELD_4201;
    public static final GaloisField FIELD_67;
    /**
     * expTable[i] holds the generator raised to i, for i from 0 to size-1.
     */
    public final int[] expTable;
    public final int generatorBase;
    /**
     * logTable[v] is the i with expTable[i] == v; logTable[0] is left at 0 and means nothing, so
     * zero must be handled before any lookup.
     */
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final GaloisFieldPoly zeroPoly;

    static {
        FIELD_4201 = new GaloisField(4201, 4096, 1);
        FIELD_1033 = new GaloisField(1033, 1024, 1);
        FIELD_67 = new GaloisField(67, 64, 1);
        FIELD_19 = new GaloisField(19, 16, 1);
        FIELD_285 = new GaloisField(285, 256, 0);
        FIELD_301 = new GaloisField(301, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            // Multiplying by the generator is a left shift; once the value reaches size it is
            // reduced by XOR with the primitive mask and masked to size-1. In FIELD_19, 8 shifts
            // to 16, and (16 ^ 19) & 15 = 3, so expTable[4] = 3.
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Stops before index size-1; for a primitive polynomial that entry wraps back to 1, and
        // skipping it keeps logTable[1] at 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        // Shared zero polynomial; its single 0 coefficient is what GaloisFieldPoly.isZero tests.
        this.zeroPoly = new GaloisFieldPoly(this, new int[]{0});
        // Coefficients of the "one" polynomial are validated and trimmed, but the result is not kept.
        int[] oneCoefficients = {1};
        if (oneCoefficients.length != 0) {
            int length = oneCoefficients.length;
            if (length > 1 && oneCoefficients[0] == 0) {
                int firstNonZero = 1;
                while (firstNonZero < length && oneCoefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero != length) {
                    int[] trimmed = new int[(length - firstNonZero)];
                    System.arraycopy(oneCoefficients, firstNonZero, trimmed, 0, trimmed.length);
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Zero has no logarithm, so it short-circuits. Otherwise the logs are summed mod size-1: in
     * FIELD_19, 8 * 8 has logs 3 + 3 = 6, giving expTable[6] = 12.
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        // Produces "GF(0x" plus the primitive in hex, a comma, then CommonHelpers.appendIntChar
        // finishes with the size and ')'.
        StringBuilder sb = new StringBuilder("GF(0x");
        sb.append(Integer.toHexString(this.primitive));
        sb.append(',');
        return CommonHelpers.appendIntChar(sb, this.size, ')');
    }
}
