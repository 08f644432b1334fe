/*
 * Logs write outcomes under the MainViewModel tag; the success override ignores its progress and
 * byte arguments.
 */
package app.ble.viewmodel;

import android.util.Log;

import d.b.a.c.k;

public final class WriteCallback extends k {
    @Override
    public void a(int current, int total, byte[] justWrite) {
        Log.i("MainViewModel", "write success");
    }

    @Override
    public void a(d.b.a.e.a_2 exception) {
        Log.i("MainViewModel", "write error");
    }
}
