package com.dormetec.kasir.license

import kotlinx.serialization.Serializable

/**
 * The licence server's staff list for an owner: the staff accounts and how many the licence
 * allows. Absent fields decode as empty, 0 and an empty list.
 */
@Serializable
data class StaffListResponse(
    val success: Boolean,
    val status: String = "",
    val message: String = "",
    val maxStaff: Int = 0,
    val staff: List<StaffAccountInfo> = emptyList(),
)
