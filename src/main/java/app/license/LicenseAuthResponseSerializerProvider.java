/*
 * Hands out the single shared serializer instance for license authentication responses.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class LicenseAuthResponseSerializerProvider {
    public final KSerializer serializer() {
        return LicenseAuthResponseSerializer.INSTANCE;
    }
}
