// Stands in for the shrunk BLE library's device: a Bluetooth device as a scan saw it.
package d.b.a.d;

import android.bluetooth.BluetoothDevice;

public class b_2 {
    public final BluetoothDevice a;
    /** The rssi. */
    public int d;

    public b_2(BluetoothDevice device, int rssi) {
        a = device;
        d = rssi;
    }

    /** The name, or null. */
    public String f() {
        return a.getName();
    }

    /** The address. */
    public String e() {
        return a.getAddress();
    }
}
