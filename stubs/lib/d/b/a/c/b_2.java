// Stands in for the shrunk BLE library's connect callback.
package d.b.a.c;

import android.bluetooth.BluetoothGatt;

public abstract class b_2 {
    /** The connection failed. */
    public abstract void a(d.b.a.d.b_2 bleDevice, d.b.a.e.a_2 exception);

    /** The device is connected and its services discovered. */
    public abstract void a(d.b.a.d.b_2 bleDevice, BluetoothGatt gatt, int status);
}
