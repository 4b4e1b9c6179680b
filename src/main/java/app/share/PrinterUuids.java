/*
 * Holds one fixed serial port UUID, parsed once when the class loads.
 */
package app.share;

import java.util.UUID;

public final class PrinterUuids {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
