/*
 * Wraps the app-private SharedPreferences file printer_settings_prefs, where the WiFi printer
 * address is stored under wifi_printer_ip.
 */
package app.share;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrinterSettings {
    public final SharedPreferences preferences;

    public PrinterSettings(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("printer_settings_prefs", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }
}
