package prefs;

/**
 * The store profile printed at the top and bottom of a receipt. Blank subtitle, address and
 * footer are left out by ReceiptFormatter.
 */
public final class StoreInfo {
    public final String name;
    public final String subtitle;
    public final String address;
    public final String footer;

    public StoreInfo(String name, String subtitle, String address, String footer) {
        this.name = name;
        this.subtitle = subtitle;
        this.address = address;
        this.footer = footer;
    }
}
