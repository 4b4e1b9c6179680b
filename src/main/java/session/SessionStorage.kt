package session

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored login session of this device, in its own preferences file.
 */
class SessionStorage(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE)

    /** Forgets the stored session. */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
