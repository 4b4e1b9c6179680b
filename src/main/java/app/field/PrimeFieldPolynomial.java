package app.field;

/**
 * A polynomial over PrimeField929 (the PDF417 error-correction field), coefficients from the
 * highest degree down. Leading zero coefficients are dropped, so a polynomial that is all zeros is
 * the single coefficient 0.
 */
public final class PrimeFieldPolynomial {
    public final PrimeField929 field;
    public final int[] coefficients;

    public PrimeFieldPolynomial(PrimeField929 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
    }
}
