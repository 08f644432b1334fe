// Stands in for the shrunk BLE library's connector: picks a characteristic of a connection, writes to
// it, and turns a notify request that gets no answer in time (message 17) into a failure.
package d.b.a.b;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import d.b.a.c.e_2;
import d.b.a.c.k;

import java.util.UUID;

public class b_2 {
    public final BluetoothGatt a;
    public BluetoothGattCharacteristic c;
    public final a_2 d_4;
    public final Handler e_4 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 17) {
                ((e_2) message.obj).a(new d.b.a.e.a_2(100, "Timeout Exception Occurred!"));
            }
        }
    };

    public b_2(a_2 connection) {
        d_4 = connection;
        a = connection.gatt;
    }

    public void a(String serviceUuid, String characteristicUuid) {
        BluetoothGattService service = a.getService(a(serviceUuid));
        c = service == null ? null : service.getCharacteristic(a(characteristicUuid));
    }

    public UUID a(String uuid) {
        return UUID.fromString(uuid);
    }

    /** Drops a pending notify timeout. */
    public void b() {
        e_4.removeMessages(17);
    }

    public void a(byte[] data, k callback, String uuid) {
        if (c == null || (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
            callback.a(new d.b.a.e.a_2(101, "this characteristic not support write!"));
            return;
        }
        d_4.a(uuid, callback);
        c.setValue(data);
        if (!a.writeCharacteristic(c)) {
            callback.a(new d.b.a.e.a_2(101, "gatt writeCharacteristic fail"));
        }
    }
}
