package app.license;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one of two SharedPreferences files, chosen once at construction.
 */
public final class PrefsStore {
    public final SharedPreferences prefs;

    /**
     * prefsType 1 selects "sync_prefs". Every other value falls through to "license_prefs".
     */
    public PrefsStore(Context context, int prefsType) {
        switch (prefsType) {
            case 1:
                prefs = context.getSharedPreferences("sync_prefs", 0);
                return;
            default:
                prefs = context.getSharedPreferences("license_prefs", 0);
                return;
        }
    }

    public void putMaxDevices(int maxDevices) {
        prefs.edit().putInt("max_devices", maxDevices).apply();
    }

    /**
     * Argument order is (value, key), the reverse of putString2.
     */
    public void putLong2(long epoch, String key) {
        prefs.edit().putLong(key, epoch).apply();
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putSyncToken(String token) {
        prefs.edit().putString("sync_token", token).apply();
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
