package app.sync2;

public final class SaleItemPayloadCompanion {
    /**
     * Always returns the single shared SaleItemPayloadSerializer instance, never a new one.
     */
    public final z7.a_2 serializer() {
        return SaleItemPayloadSerializer.INSTANCE;
    }
}
