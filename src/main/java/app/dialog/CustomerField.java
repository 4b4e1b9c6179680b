/*
 * Sort keys accepted by CustomerActivity.sortBy: customer name or transaction count.
 */
package app.dialog;

public enum CustomerField {
    NAME,
    TRANSACTION_COUNT
}
