/*
 * Does arithmetic modulo 929 with lookup tables: the constructor fills expTable with successive
 * powers of 3, builds logTable from it, then creates the zero and one polynomials. With the tables
 * in place, multiply and inverse become index arithmetic, while add reduces a plain sum with %.
 */
package app.field;

/**
 * Aritmetika modulo 929 lewat tabel pangkat/logaritma dengan generator 3.
 */
public final class PrimeField929 {

    public static final PrimeField929 INSTANCE = new PrimeField929();

    private final int PRIME = 929;
    private final int GENERATOR = 3;

    public final int[] expTable = new int[PRIME];
    public final int[] logTable = new int[PRIME];

    public final PrimeFieldPolynomial zero;
    public final PrimeFieldPolynomial one;

    public PrimeField929() {
        int x = 1;

        for (int i = 0; i < PRIME; i++) {
            expTable[i] = x;
            x = (x * GENERATOR) % PRIME;
        }

        for (int i = 0; i < PRIME - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new PrimeFieldPolynomial(this, new int[] { 0 });
        one = new PrimeFieldPolynomial(this, new int[] { 1 });
    }

    public int add(int a, int b) {
        return (a + b) % PRIME;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;

        // Logs add modulo 928. For example, multiply(3, 9) sums logs 1 and 2 and returns
        // expTable[3] = 27.
        int sum = (logTable[a] + logTable[b]) % (PRIME - 1);
        return expTable[sum];
    }

    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException();

        // For a = 3, idx = (928 - 1) % 928 = 927, and 3 x 3^927 = 3^928 ≡ 1 mod 929.
        int idx = (PRIME - 1 - logTable[a]) % (PRIME - 1);
        return expTable[idx];
    }
}
