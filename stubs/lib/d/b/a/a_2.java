// Stands in for the shrunk BLE library's manager: the scan rule, the adapter, the connections, and
// connect, disconnect and MTU on Android's Bluetooth classes.
package d.b.a;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.List;

public class a_2 {
    /** The scan rule. */
    public d.b.a.f.d_2 b = new d.b.a.f.d_2();
    public BluetoothAdapter c;
    /** The connections that are up. */
    public final d.b.a.b.c_2 d_4 = new d.b.a.b.c_2();
    /** How long an operation may take, in ms. */
    public long g = 5000;
    /** The packet size of a split write. */
    public int j = 20;
    private Context context;

    public static final class a_3 {
        public static final a_2 a = new a_2();
    }

    public void a(Application application) {
        context = application;
        c = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** The connected devices. */
    public List<d.b.a.d.b_2> a() {
        return d_4.a();
    }

    public boolean b(d.b.a.d.b_2 device) {
        return d_4.c(device) != null;
    }

    public void a(d.b.a.d.b_2 device) {
        d.b.a.b.a_2 connection = d_4.c(device);
        if (connection != null) {
            connection.a();
        }
    }

    public void a(d.b.a.d.b_2 device, d.b.a.c.b_2 callback) {
        new d.b.a.b.a_2(d_4, device).a(context, callback);
    }

    public void a(d.b.a.d.b_2 device, int mtu, d.b.a.c.d_2 callback) {
        d.b.a.b.a_2 connection = d_4.c(device);
        if (connection == null) {
            callback.a(new d.b.a.e.a_2(102, "This device not connected!"));
        } else {
            connection.a(mtu, callback);
        }
    }
}
