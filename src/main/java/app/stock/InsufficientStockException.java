package app.stock;

import kotlin.text.StringsKt;

public final class InsufficientStockException extends Exception {
    public final double available;
    public final double requested;

    public InsufficientStockException(double available, double requested, String namaProduk) {
        // When StringsKt.isBlank(namaProduk) holds, the message leaves the product name out. Both quantities
        // remain readable as fields.
        super(StringsKt.isBlank(namaProduk) ?
                "Stok tidak cukup: tersedia " + available + ", diminta " + requested :
                "Stok \"" + namaProduk + "\" tidak cukup: tersedia " + available + ", diminta " + requested);
        this.available = available;
        this.requested = requested;
    }
}
