/*
 * Serializable authentication result. Only success and status are required, while absent fields
 * default, for example to one device and the owner role.
 */
package com.dormetec.kasir.license

import kotlinx.serialization.Serializable

@Serializable
data class LicenseAuthResponse(
    val success: Boolean,
    val status: String,
    val message: String = "",
    val expiresAt: String? = null,
    val maxDevices: Int = 1,
    val licenseKey: String? = null,
    val username: String? = null,
    val role: String = "owner",
    val ownerUsername: String? = null,
)
