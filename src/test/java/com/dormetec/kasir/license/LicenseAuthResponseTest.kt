package com.dormetec.kasir.license

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class LicenseAuthResponseTest {
    @Test
    fun absentFieldsTakeTheirDefaults() {
        val response = Json { ignoreUnknownKeys = true }
            .decodeFromString<LicenseAuthResponse>("""{"success":false,"status":"invalid_credentials","extra":1}""")
        assertEquals("owner", response.role)
        assertEquals(1, response.maxDevices)
        assertEquals("", response.message)
        assertEquals(null, response.licenseKey)
    }
}
