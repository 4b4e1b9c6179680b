/*
 * Hands out the single shared serializer instance for license check responses.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class LicenseCheckResponseSerializerProvider {
    public final KSerializer serializer() {
        return LicenseCheckResponseSerializer.INSTANCE;
    }
}
