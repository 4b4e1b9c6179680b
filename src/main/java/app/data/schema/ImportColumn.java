/*
 * Immutable column descriptor; the constructor takes minLength and maxLength first and index last,
 * unlike the field order.
 */
package app.data.schema;

public final class ImportColumn {

    public final int index;
    public final int minLength;
    public final int maxLength;

    public ImportColumn(int minLength, int maxLength, int index) {
        this.index = index;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }
}
