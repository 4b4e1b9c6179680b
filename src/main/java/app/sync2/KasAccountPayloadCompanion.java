package app.sync2;

/**
 * Returns the single shared serializer for KasAccountPayload.
 */
public final class KasAccountPayloadCompanion {
    public final z7.a_2 serializer() {
        return KasAccountPayloadSerializer.INSTANCE;
    }
}
