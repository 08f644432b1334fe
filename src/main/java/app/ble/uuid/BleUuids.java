/*
 * Holds three fixed UUIDs and a command prefix string in static fields. The UUIDs are parsed once,
 * in the static block, when the class is first loaded, and `commandPrefix` is not final.
 */
package app.ble.uuid;

import java.util.UUID;

public final class BleUuids {
    public static final BleUuids INSTANCE = new BleUuids();
    public static final UUID serviceUuid;
    public static final UUID readUuid;
    public static final UUID writeUuid;
    public static String commandPrefix = "01030000002705d0";

    static {
        serviceUuid = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
        readUuid = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb");
        writeUuid = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb");
    }
}
