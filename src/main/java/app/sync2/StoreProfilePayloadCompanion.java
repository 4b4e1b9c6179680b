package app.sync2;

/**
 * Returns the single shared serializer for StoreProfilePayload.
 */
public final class StoreProfilePayloadCompanion {
    public final z7.a_2 serializer() {
        return StoreProfilePayloadSerializer.INSTANCE;
    }
}
