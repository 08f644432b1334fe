// Stands in for the shrunk BLE library's scanner: an LE scan on Android's adapter, filtered by the
// rule's names and address, each device reported once, ended by its timeout or a stop.
package d.b.a.f.f;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import d.b.a.c.i;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class b_2 implements BluetoothAdapter.LeScanCallback {
    public static final b_2 a = new b_2();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::a;
    private final Map<String, d.b.a.d.b_2> found = new LinkedHashMap<>();
    private String[] names;
    private String mac;
    private boolean fuzzy;
    private i callback;

    /** Start. */
    public void a(UUID[] uuids, String[] names, String mac, boolean fuzzy, boolean needConnect, long timeOut, i callback) {
        // The needConnect argument is ignored and the stub only scans. In the library, passing it
        // makes the scan go on to connect to the device it finds.
        if (this.callback != null) {
            callback.a(false);
            return;
        }
        this.names = names;
        this.mac = mac;
        this.fuzzy = fuzzy;
        found.clear();
        boolean started = d.b.a.a_2.a_3.a.c.startLeScan(uuids, this);
        this.callback = started ? callback : null;
        callback.a(started);
        if (started && timeOut > 0) {
            main.postDelayed(timeout, timeOut);
        }
    }

    /** Stop. */
    public void a() {
        main.removeCallbacks(timeout);
        if (callback != null) {
            d.b.a.a_2.a_3.a.c.stopLeScan(this);
            i finished = callback;
            callback = null;
            finished.a(new ArrayList<>(found.values()));
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        main.post(() -> {
            if (callback == null || found.containsKey(device.getAddress())
                    || mac != null && !mac.equalsIgnoreCase(device.getAddress()) || !nameMatches(device.getName())) {
                return;
            }
            d.b.a.d.b_2 bleDevice = new d.b.a.d.b_2(device, rssi);
            found.put(device.getAddress(), bleDevice);
            callback.a(bleDevice);
        });
    }

    private boolean nameMatches(String name) {
        if (names == null || names.length == 0) {
            return true;
        }
        for (String wanted : names) {
            if (name != null && (fuzzy ? name.contains(wanted) : name.equals(wanted))) {
                return true;
            }
        }
        return false;
    }
}
