/*
 * Five shared column descriptors at indexes 0 to 4, where minLength is index plus 3 and maxLength
 * is index plus 4, e.g. UNIT_COLUMN is 4, 7, 8.
 */
package app.data.schema;

public abstract class ImportColumns {

    public static final ImportColumn NAME_COLUMN = new ImportColumn(3, 4, 0);
    public static final ImportColumn PRICE_COLUMN = new ImportColumn(4, 5, 1);
    public static final ImportColumn STOCK_COLUMN = new ImportColumn(5, 6, 2);
    public static final ImportColumn CATEGORY_COLUMN = new ImportColumn(6, 7, 3);
    public static final ImportColumn UNIT_COLUMN = new ImportColumn(7, 8, 4);
}
