package com.dormetec.kasir.license

import kotlinx.serialization.Serializable

/**
 * The licence server's answer to a staff create, toggle or delete; absent status and message
 * decode as empty.
 */
@Serializable
data class StaffActionResponse(
    val success: Boolean,
    val status: String = "",
    val message: String = "",
)
