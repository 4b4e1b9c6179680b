/*
 * Serializable license check result. Only success and status are required, and the other fields
 * have defaults.
 */
package com.dormetec.kasir.license

import kotlinx.serialization.Serializable

@Serializable
data class LicenseCheckResponse(
    val success: Boolean,
    val status: String,
    val message: String = "",
    val expiresAt: String? = null,
    val maxDevices: Int = 1,
)
