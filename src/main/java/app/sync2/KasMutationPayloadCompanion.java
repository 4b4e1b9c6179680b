package app.sync2;

public final class KasMutationPayloadCompanion {
    /**
     * Returns the single shared serializer for KasMutationPayload.
     */
    public final z7.a_2 serializer() {
        return KasMutationPayloadSerializer.INSTANCE;
    }
}
