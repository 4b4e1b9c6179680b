package app.galois;

/**
 * A polynomial over a GaloisField, coefficients from the highest degree down. Leading zero
 * coefficients are dropped, so a polynomial that is all zeros is the single coefficient 0.
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        this.coefficients = withoutLeadingZeros(coefficients);
    }

    static int[] withoutLeadingZeros(int[] coefficients) {
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        int[] result = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, result, 0, result.length);
        return result;
    }
}
