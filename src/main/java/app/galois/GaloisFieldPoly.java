/*
 * Polynomials over a GaloisField, stored as coefficient arrays with the highest-degree term first.
 * The constructor normalizes input by stripping leading zeros, so the first coefficient is nonzero
 * except for the zero polynomial, whose only form is {0}. isZero, add and toString all rely on
 * that form. Addition is term-wise XOR aligned at the constant term. toString writes each nonzero
 * coefficient as a power of the generator using the field's logTable.
 */
package app.galois;

public final class GaloisFieldPoly {
    /**
     * Highest degree first: {a, b, c} means a*x^2 + b*x + c, so the degree is length minus one.
     */
    public final int[] coefficients;
    public final GaloisField field;

    public GaloisFieldPoly(GaloisField field, int[] coefficients) {
        // An empty array is rejected with IllegalArgumentException.
        if (coefficients.length != 0) {
            this.field = field;
            int length = coefficients.length;
            // A single coefficient, or a nonzero leading one, is already normal, and the caller's
            // array is kept as the same instance.
            if (length <= 1 || coefficients[0] != 0) {
                this.coefficients = coefficients;
                return;
            }
            // Finds the first nonzero coefficient; {0, 0, 5, 3} gives index 2 and stores {5, 3}.
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // An all-zero array collapses to {0}, so zero has a single representation.
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - firstNonZero)];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * When either operand is zero, the other operand itself is returned rather than a new object.
     */
    public final GaloisFieldPoly add(GaloisFieldPoly other) {
        GaloisField otherField = other.field;
        GaloisField galoisField = this.field;
        // GaloisField does not override equals, so both polynomials must share the same field
        // instance.
        if (!galoisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            // After this step, larger has at least as many terms as smaller; on equal lengths the
            // swap changes nothing that matters.
            if (larger.length <= smaller.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // Leading terms that only the longer polynomial has are copied as is, and the rest are
            // XORed pairwise. {1, 2, 3} + {5, 3} has a length difference of 1 and gives {1, 2^5 =
            // 7, 3^3 = 0}. {1, 2} + {1, 3} gives {0, 1}, which the constructor trims to {1}.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            return new GaloisFieldPoly(galoisField, sum);
        }
    }

    /**
     * Correct only for normalized arrays, where a leading zero occurs only in {0}.
     */
    public final boolean isZero() {
        if (this.coefficients[0] == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        // Each term prints its coefficient, then its power of x. With FIELD_19, the array {1, 0,
        // 3} prints as "x^2 + a^4", because logTable[3] is 4.
        if (isZero()) {
            return "0";
        }
        int[] coefficients = this.coefficients;
        // Capacity guess of about eight characters per term above the constant.
        StringBuilder result = new StringBuilder((coefficients.length - 1) * 8);
        int degree = coefficients.length;
        // degree counts down from the highest power, and length-1-degree maps it back to the array
        // index.
        while (--degree >= 0) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                // A negative coefficient gets a leading or spaced minus sign and is then printed
                // by its magnitude.
                if (coefficient < 0) {
                    if (degree == coefficients.length - 1) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                // A coefficient of 1 is left out except on the constant term.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    // The coefficient is written as a generator power: log 0 prints "1", log 1
                    // prints "a", and any other log n prints "a^n".
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    // Degree 1 prints a bare "x"; continue only skips to the next term, as falling
                    // through would.
                    if (degree == 1) {
                        result.append('x');
                        continue;
                    }
                    result.append("x^");
                    result.append(degree);
                }
            }
        }
        return result.toString();
    }
}
