/*
 * Checks two finite fields against plain arithmetic. GaloisField.FIELD_256 is compared with a
 * shift-and-xor multiply reduced by 285, and PrimeField929 with multiplication modulo 929. In both
 * fields a times its inverse must be 1, and the inverse of zero must throw ArithmeticException.
 */
package app.galois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.field.PrimeField929;

import org.junit.Test;

public class FieldArithmeticTest {
    /** Multiplication by carry-less shifts, reduced by the field's primitive polynomial. */
    private static int slowMultiply(int a, int b, int primitive, int size) {
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            a <<= 1;
            // Once a reaches size, xoring the primitive clears that bit and reduces it. For
            // example, 0x80 shifted is 0x100, and 0x100 ^ 285 = 29.
            if (a >= size) {
                a ^= primitive;
            }
            b >>= 1;
        }
        return product;
    }

    @Test
    public void galoisFieldMultipliesAndInvertsAsGf256() {
        GaloisField field = GaloisField.FIELD_256;
        // Steps of 7 and 11 sample a spread of nonzero elements instead of testing all 255 × 255
        // pairs.
        for (int a = 1; a < 256; a += 7) {
            for (int b = 1; b < 256; b += 11) {
                assertEquals(slowMultiply(a, b, 285, 256), field.multiply(a, b));
            }
            assertEquals(1, field.multiply(a, field.inverse(a)));
        }
        assertEquals(0, field.multiply(0, 99));
        assertThrows(ArithmeticException.class, () -> field.inverse(0));
    }

    @Test
    public void primeField929MultipliesAndInvertsModulo929() {
        PrimeField929 field = PrimeField929.INSTANCE;
        for (int a = 1; a < 929; a += 13) {
            for (int b = 1; b < 929; b += 17) {
                // Both factors are below 929, so a * b is at most 928 × 928 = 861,184 and cannot
                // overflow an int.
                assertEquals((a * b) % 929, field.multiply(a, b));
            }
            assertEquals(1, field.multiply(a, field.inverse(a)));
        }
        assertThrows(ArithmeticException.class, () -> field.inverse(0));
    }
}
