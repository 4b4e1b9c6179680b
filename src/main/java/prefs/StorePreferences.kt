package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The store profile the receipts print (name, address, phone, footer note), kept in its own
 * preferences with the time it last changed, which a pulled profile is compared against.
 */
class StorePreferences(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("store_prefs", Context.MODE_PRIVATE)

    class Profile(val storeName: String, val address: String, val phone: String, val footerNote: String, val updatedAt: Long)

    /** The saved profile; an unsaved one has the default name and footer and time 0. */
    fun load() = Profile(
        prefs.getString("store_name", null) ?: "Toko Saya",
        prefs.getString("store_address", null) ?: "",
        prefs.getString("store_phone", null) ?: "",
        prefs.getString("store_footer_note", null) ?: "Terima kasih telah berbelanja!",
        prefs.getLong("store_updated_at", 0L),
    )

    /** The profile as a receipt header: the name, then the address and the phone under it. */
    fun currentStore(): StoreInfo = load().let { StoreInfo(it.storeName, it.address, it.phone, it.footerNote) }
}
