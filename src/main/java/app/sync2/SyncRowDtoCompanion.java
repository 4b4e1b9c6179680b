package app.sync2;

public final class SyncRowDtoCompanion {
    /**
     * Returns the single shared serializer for SyncRowDto.
     */
    public final z7.a_2 serializer() {
        return SyncRowDtoSerializer.INSTANCE;
    }
}
