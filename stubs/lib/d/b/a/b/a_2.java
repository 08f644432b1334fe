// Stands in for the shrunk BLE library's connection to one device: its gatt, and the gatt's results
// handed to the connect, MTU, notify and write callbacks on the main thread.
package d.b.a.b;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.b.a.c.e_2;
import d.b.a.c.k;

import java.util.HashMap;
import java.util.Map;

/**
 * This stub handles only connection, MTU, descriptor-write, notification and write results. It
 * does not override the read and RSSI callbacks, so those results are dropped, whereas the
 * library's connection reports them. A connection that was up and then drops reaches no callback,
 * whereas the library reports such disconnects.
 */
public class a_2 extends BluetoothGattCallback {
    public final d.b.a.d.b_2 device;
    public BluetoothGatt gatt;
    private final c_2 pool;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, e_2> notifyCallbacks = new HashMap<>();
    private final Map<String, k> writeCallbacks = new HashMap<>();
    private d.b.a.c.b_2 connectCallback;
    private d.b.a.c.d_2 mtuCallback;

    public a_2(c_2 pool, d.b.a.d.b_2 device) {
        this.pool = pool;
        this.device = device;
    }

    /** Keeps the notify callback of a characteristic. */
    public void a(String uuid, e_2 callback) {
        notifyCallbacks.put(uuid, callback);
    }

    /** Keeps the write callback of a characteristic. */
    void a(String uuid, k callback) {
        writeCallbacks.put(uuid, callback);
    }

    public void a(Context context, d.b.a.c.b_2 callback) {
        connectCallback = callback;
        gatt = device.a.connectGatt(context, false, this);
    }

    public void a(int mtu, d.b.a.c.d_2 callback) {
        mtuCallback = callback;
        if (!gatt.requestMtu(mtu)) {
            callback.a(new d.b.a.e.a_2(BluetoothGatt.GATT_FAILURE, "gatt requestMtu fail"));
        }
    }

    /** Disconnect. */
    public void a() {
        pool.b(this);
        gatt.disconnect();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        main.post(() -> {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                if (!pool.b(this) && status != BluetoothGatt.GATT_SUCCESS) {
                    connectCallback.a(device, new d.b.a.e.a_2(status, "Gatt Exception Occurred!"));
                }
            }
        });
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        main.post(() -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                pool.a(this);
                connectCallback.a(device, gatt, status);
            } else {
                gatt.disconnect();
                connectCallback.a(device, new d.b.a.e.a_2(status, "discover services fail"));
            }
        });
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        main.post(() -> {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtuCallback.a(mtu);
            } else {
                mtuCallback.a(new d.b.a.e.a_2(status, "Gatt Exception Occurred!"));
            }
        });
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        e_2 callback = notifyCallbacks.get(descriptor.getCharacteristic().getUuid().toString());
        if (callback != null) {
            callback.b.post(() -> {
                callback.b.removeMessages(17);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.a();
                } else {
                    callback.a(new d.b.a.e.a_2(status, "Gatt Exception Occurred!"));
                }
            });
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        e_2 callback = notifyCallbacks.get(characteristic.getUuid().toString());
        byte[] value = characteristic.getValue();
        if (callback != null) {
            callback.b.post(() -> callback.a(value));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        k callback = writeCallbacks.remove(characteristic.getUuid().toString());
        byte[] value = characteristic.getValue();
        if (callback != null) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.a(1, 1, value);
                } else {
                    callback.a(new d.b.a.e.a_2(status, "Gatt Exception Occurred!"));
                }
            });
        }
    }
}
