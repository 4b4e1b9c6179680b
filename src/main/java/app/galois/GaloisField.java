/*
 * Implements arithmetic in a finite field with 2^n elements, built from a reduction polynomial
 * given as an int. The constructor fills an exponent table of successive powers of 2 and a log
 * table that inverts it. multiply and inverse then work by adding or negating logarithms modulo
 * size-1. Each field also makes its own zero and one polynomials for reuse.
 */
package app.galois;

import app.fragment.FragmentUtils;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_GEN1 = new GaloisField(301, 256, 1);
    /**
     * This is the same instance as FIELD_256_GEN1, not a separate field.
     */
    public static final GaloisField DEFAULT_256 = FIELD_256_GEN1;
    public static final GaloisField DEFAULT_64 = FIELD_64;

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Each step doubles the value and reduces it when it reaches size; for FIELD_16 (19) the
        // table runs 1, 2, 4, 8, then 16 becomes (16 ^ 19) & 15 = 3.
        int value = 1;
        for (int index = 0; index < size; index++) {
            this.expTable[index] = value;
            value <<= 1;
            if (value >= size) {
                value = (value ^ primitive) & (size - 1);
            }
        }
        // Zero has no logarithm, so multiply and inverse must deal with zero before any log
        // lookup.
        for (int index = 0; index < size - 1; index++) {
            this.logTable[this.expTable[index]] = index;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        this.one = new GaloisPolynomial(this, new int[]{1});
    }

    public final GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zero;
        } else {
            // The coefficient sits at index 0 of a degree+1 array, followed by zeros; degree 2
            // with coefficient 5 gives {5, 0, 0}.
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new GaloisPolynomial(this, coefficients);
        }
    }

    public final int inverse(int value) {
        if (value != 0) {
            // Computes alpha^(size-1-log v); in FIELD_16, inverse(2) reads expTable[14] = 9, and
            // 2·9 reduces to 1.
            return this.expTable[(this.size - this.logTable[value]) - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Example in FIELD_16: multiply(8, 8) = expTable[(3 + 3) % 15] = expTable[6] = 12.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("GF(0x");
        stringBuilder.append(Integer.toHexString(this.primitive));
        stringBuilder.append(',');
        return FragmentUtils.appendIntAndChar(stringBuilder, this.size, ')');
    }
}
