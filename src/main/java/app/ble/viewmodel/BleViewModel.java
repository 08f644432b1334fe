/*
 * Keeps Bluetooth state for one or more devices: a per-device connected flag, plus two lazily
 * built holders for status text and decoded readings. connect() sends the command at once for a
 * flagged device. For any other device it subscribes to the notify characteristic with a callback.
 * That callback sets the flag, posts a connected status and turns each accepted 83-byte reply into
 * a DeviceData. writeData() turns the hex command into bytes and sends it as one write or as split
 * packets, so the first connect() for a device subscribes and later calls send the command.
 */
package app.ble.viewmodel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import app.ble.uuid.BleUuids;

import b.o.q;
import b.o.y;

import e.d_2;

import kotlin.Lazy;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public final class BleViewModel extends y {

    /**
     * Only the notify callback in connect() stores true here; a device with no entry reads as
     * null, which areEqual does not match with true, so connect() treats it as not yet subscribed.
     */
    public Map<d.b.a.d.b_2, Boolean> deviceConnected = new LinkedHashMap<>();
    /**
     * Built on the first getValue() by StatusLiveDataFactory; connect()'s callback casts it to
     * q<String> and passes it status text.
     */
    public final Lazy status;
    /**
     * Built on the first getValue() by DataLiveDataFactory; each accepted notify reply passes a
     * new DeviceData to it.
     */
    public final Lazy data;

    /**
     * Reflection handles for the _updateStatus and _data getters, in that order, filled once by
     * the static block.
     */
    public static final KProperty[] properties;

    public final void connect(d.b.a.d.b_2 device) {
        if (device == null) {
            Intrinsics.checkNotNullParameter(device, "device");
            throw null;
        } else {
            // A flagged device skips subscription entirely and only sends the command.
            if (Intrinsics.areEqual(this.deviceConnected.get(device), Boolean.valueOf(true))) {
                this.writeData(device);
            } else {
                d.b.a.a_2 manager = d.b.a.a_2.a_3.a;
                // Both UUIDs are turned into strings because the operator and callback calls below
                // take string UUIDs.
                final String SERVICE_UUID = BleUuids.serviceUuid.toString();
                final String NOTIFY_UUID = BleUuids.readUuid.toString();
                d.b.a.c.e_2 notifyCallback = new d.b.a.c.e_2() {
                    @Override
                    public void a() {
                        // Setting the flag here is what makes the next connect() for this device
                        // write instead of subscribing again.
                        deviceConnected.put(device, true);
                        ((q<String>) status.getValue()).a("Bluetooth Connected");
                    }

                    @Override
                    public void a(d.b.a.e.a_2 exception) {
                        Log.i("MainViewModel", "notify failure: " + exception);
                    }

                    /**
                     * A whole reply is 01 03 4E, registers 0..38 as big-endian words, then the CRC;
                     * any other value is only logged.
                     */
                    @Override
                    public void a(byte[] reply) {
                        // 83 = 3 header bytes + 78 register bytes + 2 trailing bytes, and the
                        // third header byte 78 (0x4E) equals that register byte count; null, short
                        // or wrongly headed replies return before anything is posted.
                        if (reply == null || reply.length != 83 || reply[0] != 1 || reply[1] != 3 || reply[2] != 78) {
                            Log.i("MainViewModel", "notify data ignored");
                            return;
                        }
                        // Only the first 24 of the 39 registers are decoded, from bytes 3..50; the
                        // remaining registers and the last two bytes go unread.
                        int[] registers = new int[24];
                        for (int index = 0; index < registers.length; index++) {
                            // High byte first, both masked with 0xFF so negative Java bytes don't
                            // sign-extend: 0x14, 0xB4 give 5300. Words stay unsigned 0..65535
                            // here, so signed fields are cast to short when posted: 0xFF38 = 65336
                            // becomes -200, i.e. -2.00 for register 1.
                            registers[index] = (reply[3 + 2 * index] & 0xFF) << 8 | reply[4 + 2 * index] & 0xFF;
                        }
                        // Cells in mV, pack voltage and current (signed) in 0.01 V and 0.01 A.
                        float[] cellVoltages = new float[16];
                        for (int index = 0; index < cellVoltages.length; index++) {
                            // Registers 2..17 hold the 16 cells, so 3312 mV becomes 3.312 V.
                            cellVoltages[index] = registers[2 + index] / 1000.0F;
                        }
                        ((q<DeviceData>) data.getValue()).a(new DeviceData(registers[0] / 100.0F, (short) registers[1] / 100.0F,
                                cellVoltages, registers[19], (short) registers[18], registers[20], registers[21], registers[22], registers[23]));
                    }
                };
                if (manager == null) {
                    throw null;
                }

                // When c(device) returns null the method ends here without logging anything.
                d.b.a.b.a_2 bleDevice = manager.d_4.c(device);
                if (bleDevice != null) {
                    d.b.a.b.b_2 operator = new d.b.a.b.b_2(bleDevice);
                    operator.a(SERVICE_UUID, NOTIFY_UUID);
                    BluetoothGattCharacteristic cha = operator.c;
                    // Only a characteristic that advertises PROPERTY_NOTIFY is subscribed;
                    // otherwise nothing further happens in this call.
                    if (cha != null && (cha.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        operator.b();
                        // The callback records the notify UUID and operator.e_4 before it is
                        // registered under the same UUID.
                        notifyCallback.a = NOTIFY_UUID;
                        notifyCallback.b = operator.e_4;
                        operator.d_4.a(NOTIFY_UUID, notifyCallback);
                        operator.e_4.sendMessageDelayed(operator.e_4.obtainMessage(17, notifyCallback), d.b.a.a_2.a_3.a.g);
                        BluetoothGatt bluetoothGatt = operator.a;
                        BluetoothGattCharacteristic bluetoothGattCharacteristic = operator.c;
                        // Enabling takes both the local setCharacteristicNotification and a write
                        // of ENABLE_NOTIFICATION_VALUE to the standard Client Characteristic
                        // Configuration descriptor (0x2902) on the peripheral.
                        if (bluetoothGatt != null && bluetoothGattCharacteristic != null && bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true)) {
                            BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(operator.a("00002902-0000-1000-8000-00805f9b34fb"));
                            if (descriptor != null) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                if (bluetoothGatt.writeDescriptor(descriptor)) {
                                    // writeDescriptor only queues the write; its outcome comes
                                    // later through the GATT callback, so the method simply ends
                                    // here.
                                    return;
                                }
                            }
                        }

                        // Reached when the GATT or characteristic is missing,
                        // setCharacteristicNotification fails, the descriptor is absent or its
                        // write is refused; operator.b() is then called a second time.
                        operator.b();
                    }
                }
            }

        }
    }

    /**
     * Sends BleUuids.commandPrefix as bytes to the write characteristic. If the data fits within
     * manager.j bytes it goes as one write; otherwise it is sent as split packets.
     */
    public final void writeData(d.b.a.d.b_2 device) {
        d.b.a.a_2 manager = d.b.a.a_2.a_3.a;
        String SERVICE_UUID = BleUuids.serviceUuid.toString();
        String WRITE_UUID = BleUuids.writeUuid.toString();
        String command = BleUuids.commandPrefix;
        byte[] DATA;
        // Convert the hex command string into bytes, two characters per byte
        if (command != null && !command.equals("")) {
            // Upper-casing lets lowercase hex match the digit table, and an odd trailing digit is
            // dropped by the integer halving; "a50f" gives the bytes 0xA5, 0x0F.
            String hex = command.trim().toUpperCase();
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            DATA = new byte[length];
            for (int index = 0; index < length; index++) {
                int position = index * 2;
                // indexOf yields the digit value ('A' is 10), and the first character fills the
                // high nibble: 'A','5' give 160 | 5 = 165 = 0xA5.
                int high = "0123456789ABCDEF".indexOf(chars[position]) << 4;
                DATA[index] = (byte) ("0123456789ABCDEF".indexOf(chars[position + 1]) | high);
            }
        } else {
            DATA = null;
        }
        WriteCallback callback = new WriteCallback();
        if (manager == null) {
            throw null;
        }
        // A null or empty command, or a device for which c(device) returns null, falls through to
        // the final "write error" log.
        if (DATA == null) {
            d.b.a.g.a_2.a("data is Null!");
        } else {
            d.b.a.b.a_2 bleDevice = manager.d_4.c(device);
            if (bleDevice != null) {
                // The limit is manager.j; data no longer than it skips splitting and goes through
                // the single operator write further down.
                if (DATA.length > manager.j) {
                    // Data longer than one packet: write it in split packets
                    d.b.a.b.d_2 splitWriter = new d.b.a.b.d_2();
                    splitWriter.c = bleDevice;
                    splitWriter.d_4 = SERVICE_UUID;
                    splitWriter.e = WRITE_UUID;
                    splitWriter.f = DATA;
                    splitWriter.h = true;
                    splitWriter.i = 0L;
                    // The split size is the same j as the limit checked above, so in this branch
                    // DATA.length exceeds it and at least two packets result.
                    int splitCount = d.b.a.a_2.a_3.a.j;
                    splitWriter.g = splitCount;
                    splitWriter.j = callback;
                    // A size below 1 is rejected before it is ever used as a divisor.
                    if (splitCount < 1) {
                        throw new IllegalArgumentException("split count should higher than 0!");
                    }
                    if (splitCount > 20) {
                        d.b.a.g.a_2.c("Be careful: split count beyond 20! Ensure MTU higher than 23!");
                    }
                    LinkedList<byte[]> packets = new LinkedList<>();
                    int packetCount;
                    // Ceiling division: 45 bytes at 20 per packet give 45 / 20 + 1 = 3 packets;
                    // Math.round on the already-truncated int quotient changes nothing.
                    if (DATA.length % splitCount == 0) {
                        packetCount = DATA.length / splitCount;
                    } else {
                        packetCount = Math.round(DATA.length / splitCount + 1);
                    }
                    if (packetCount > 0) {
                        for (int index = 0; index < packetCount; index++) {
                            byte[] packet;
                            // Every packet but the last is full size and starts at index *
                            // splitCount.
                            if (packetCount != 1 && index != packetCount - 1) {
                                packet = new byte[splitCount];
                                System.arraycopy(DATA, index * splitCount, packet, 0, splitCount);
                            } else {
                                int lastLength;
                                // The last packet holds the remainder, or a full packet when the
                                // length divides evenly; 45 bytes at 20 leave 5 bytes from offset
                                // 40.
                                if (DATA.length % splitCount == 0) {
                                    lastLength = splitCount;
                                } else {
                                    lastLength = DATA.length % splitCount;
                                }
                                int offset = index * splitCount;
                                packet = new byte[lastLength];
                                System.arraycopy(DATA, offset, packet, 0, lastLength);
                            }
                            packets.offer(packet);
                        }
                    }
                    splitWriter.k = packets;
                    splitWriter.l = packets.size();
                    // Returning here keeps the single write below from also running.
                    splitWriter.a();
                    return;
                }
                // Data that fits in one packet is written once, with the same WriteCallback.
                d.b.a.b.b_2 operator = new d.b.a.b.b_2(bleDevice);
                operator.a(SERVICE_UUID, WRITE_UUID);
                operator.a(DATA, callback, WRITE_UUID);
                return;
            }
        }
        Log.i("MainViewModel", "write error");
    }

    static {
        // Runs once when the class loads, building one PropertyReference1Impl per lazily built
        // getter.
        KProperty[] propertyArray = new KProperty[2];
        ClassReference owner = new ClassReference(BleViewModel.class);
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(owner, "_updateStatus", "get_updateStatus()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(propertyReference);
        propertyArray[0] = propertyReference;
        owner = new ClassReference(BleViewModel.class);
        propertyReference = new PropertyReference1Impl(owner, "_data", "get_data()Landroidx/lifecycle/MutableLiveData;");
        Reflection.property1(propertyReference);
        propertyArray[1] = propertyReference;
        properties = propertyArray;
    }

    /**
     * The holders are only wrapped here, and each factory runs on the first getValue() of its
     * holder; mask 2 with a null lock makes each d_2 lock on itself.
     */
    public BleViewModel() {
        StatusLiveDataFactory statusFactory = StatusLiveDataFactory.INSTANCE;
        this.status = new d_2<>(statusFactory, null, 2);
        DataLiveDataFactory dataFactory = DataLiveDataFactory.INSTANCE;
        this.data = new d_2<>(dataFactory, null, 2);
    }
}
