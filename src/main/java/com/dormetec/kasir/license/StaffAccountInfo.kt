/*
 * Serializable staff account entry. createdAt may be absent or null.
 */
package com.dormetec.kasir.license

import kotlinx.serialization.Serializable

@Serializable
data class StaffAccountInfo(
    val username: String,
    val status: String,
    val createdAt: String? = null,
)
