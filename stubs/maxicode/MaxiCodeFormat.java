// Stand-in: MaxiCode's module layout and message fields, handing on to the tables and readers
// that ZXing's maxicode decoder keeps to itself (BitMatrixParser, DecodedBitStreamParser), read
// from the served classes.
package maxicode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MaxiCodeFormat {
    private static final String PARSER = "com.google.zxing.maxicode.decoder.DecodedBitStreamParser";

    /** For each of the 33 rows and 30 columns, the codeword bit the module holds, or -1. */
    public static final int[][] MATRIX_INDEXES = (int[][]) staticField("com.google.zxing.maxicode.decoder.BitMatrixParser", "BITNR");
    public static final byte[] COUNTRY_FIELD = (byte[]) staticField(PARSER, "COUNTRY_BYTES");
    public static final byte[] POSTAL_FIELD = (byte[]) staticField(PARSER, "SERVICE_CLASS_BYTES");
    public static final byte[] LENGTH_FIELD = (byte[]) staticField(PARSER, "POSTCODE_2_LENGTH_BYTES");
    public static final byte[] VALUE_FIELD = (byte[]) staticField(PARSER, "POSTCODE_2_BYTES");
    public static final byte[][] CHARSET_MASKS = (byte[][]) staticField(PARSER, "POSTCODE_3_BYTES");
    public static final String[] CHARSET_TABLE = (String[]) staticField(PARSER, "SETS");

    private MaxiCodeFormat() {
    }

    /** The number made of the codeword bits that field names, most significant first. */
    public static int readField(byte[] codewords, byte[] field) {
        return (Integer) invoke("getInt", new Class<?>[]{byte[].class, byte[].class}, codewords, field);
    }

    /** The text of codewords start to start + length. */
    public static String readText(byte[] codewords, int start, int length) {
        return (String) invoke("getMessage", new Class<?>[]{byte[].class, int.class, int.class}, codewords, start, length);
    }

    private static Object staticField(String className, String name) {
        try {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(String name, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(PARSER).getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
