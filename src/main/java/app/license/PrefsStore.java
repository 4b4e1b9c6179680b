/*
 * Wraps one SharedPreferences file and exposes it under three field names. The file is chosen once
 * in the constructor. Every write goes through edit().apply(), so the change is visible in memory
 * at once and is written to disk later.
 */
package app.license;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    public final SharedPreferences prefs;
    /** The same preferences, under the names the repositories and screens read. */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    /**
     * prefsType 1 opens "sync_prefs"; any other value opens "license_prefs".
     */
    public PrefsStore(Context context, int prefsType) {
        switch (prefsType) {
            case 1:
                prefs = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE);
                break;
            default:
                prefs = context.getSharedPreferences("license_prefs", Context.MODE_PRIVATE);
                break;
        }
        preferences = prefs;
        sharedPreferences = prefs;
    }

    /**
     * Stored under the key "max_devices".
     */
    public void saveMaxDevices(int maxDevices) {
        prefs.edit().putInt("max_devices", maxDevices).apply();
    }

    /**
     * Argument order is (value, key), the reverse of putString.
     */
    public void putLong(long epoch, String key) {
        prefs.edit().putLong(key, epoch).apply();
    }

    public String getString(String key) {
        // Returns null when the key has never been written.
        return prefs.getString(key, null);
    }

    /**
     * Stored under the key "sync_token".
     */
    public void setSyncToken(String token) {
        prefs.edit().putString("sync_token", token).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
