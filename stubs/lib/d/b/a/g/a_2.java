// Stands in for the shrunk BLE library's log.
package d.b.a.g;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "BleLog";

    public static void a(String message) {
        Log.e(TAG, message);
    }

    public static void c(String message) {
        Log.w(TAG, message);
    }
}
