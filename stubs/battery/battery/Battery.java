// Stands in for the battery, a BLE peripheral, on Robolectric's Bluetooth shadows: in range it
// advertises until connected, it accepts a connection (or refuses it), offers service 0x1000 and
// answers each Modbus read request written to 0x1002 with a notification of 0x1001 built from its
// registers.
package battery;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

public final class Battery {
    private static final UUID SERVICE = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb");
    private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** Registers 0..38 of the reply (shared/BATTERY.md). */
    public final int[] registers = new int[39];
    public boolean refuseConnection;
    public boolean refuseMtu;
    /** The phone turned notifications on (descriptor 0x2902 written). */
    public boolean notifying;
    /** Every value written to 0x1002, in order. */
    public final ArrayList<byte[]> written = new ArrayList<>();
    private final int rssi;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;

    public Battery(String address, String name, int rssi) {
        this.rssi = rssi;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    public void placeInRange() {
        main.post(this::advertise);
    }

    private void advertise() {
        if (gatt == null || !shadowOf(gatt).isConnected()) {
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
                // Each advertisement reports the same fixed rssi, whereas a real received signal
                // strength varies from scan to scan.
                scan.onLeScan(device, rssi, new byte[0]);
            }
        }
        main.postDelayed(this::advertise, 100);
    }

    private void accept(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        phone = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                phone.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                phone.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                phone.onMtuChanged(gatt, mtu, refuseMtu ? BluetoothGatt.GATT_FAILURE : status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                phone.onDescriptorWrite(gatt, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                byte[] request = shadow.getLatestWrittenBytes();
                written.add(request);
                phone.onCharacteristicWrite(gatt, characteristic, status);
                answer(request);
            }
        });
        main.post(() -> {
            if (refuseConnection) {
                phone.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
            } else {
                shadow.notifyConnection(device.getAddress());
            }
        });
    }

    /** A read request (device, 3, start, count, CRC) gets the registers from start; any other gets no reply. */
    private void answer(byte[] request) {
        // Only function 3 is answered, and request[0] is echoed whatever it holds; under the
        // Modbus standard a server sends an exception reply for a function it does not support,
        // while this stub stays silent.
        if (request.length != 8 || request[1] != 3 || crc(request, 6) != ((request[6] & 0xFF) | (request[7] & 0xFF) << 8)) {
            return;
        }
        int start = (request[2] & 0xFF) << 8 | request[3] & 0xFF;
        int count = (request[4] & 0xFF) << 8 | request[5] & 0xFF;
        // A range that runs past register 38 gets no reply here, where the Modbus standard calls
        // for an illegal-data-address exception.
        if (start + count > registers.length) {
            return;
        }
        byte[] reply = new byte[5 + 2 * count];
        reply[0] = request[0];
        reply[1] = 3;
        reply[2] = (byte) (2 * count);
        for (int index = 0; index < count; index++) {
            reply[3 + 2 * index] = (byte) (registers[start + index] >> 8);
            reply[4 + 2 * index] = (byte) registers[start + index];
        }
        int crc = crc(reply, reply.length - 2);
        reply[reply.length - 2] = (byte) crc;
        reply[reply.length - 1] = (byte) (crc >> 8);
        main.post(() -> send(reply));
    }

    /** Sends a value as a notification of 0x1001, when notifications are on. */
    public void send(byte[] value) {
        if (notifying) {
            BluetoothGattCharacteristic notify = gatt.getService(SERVICE).getCharacteristic(NOTIFY);
            notify.setValue(value);
            phone.onCharacteristicChanged(gatt, notify, value);
        }
    }

    /** CRC-16/Modbus. */
    private static int crc(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int index = 0; index < length; index++) {
            crc ^= data[index] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? crc >>> 1 ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
