/*
 * Handles a failure for one device on behalf of a `ScanFragment`. `a(exception)` logs the
 * exception under the `ScanFragment` tag, passes the device to the manager's `a()`, and shows a
 * long toast with the `disconnect` string, using the owner's `k()` and `a()`.
 */
package app.ui.device;

import android.util.Log;
import android.widget.Toast;

import com.eg4.monitor.R;

public final class MtuFailureCallback extends d.b.a.c.d_2 {
    public final d.b.a.d.b_2 device;
    public final ScanFragment owner;

    public MtuFailureCallback(ScanFragment owner, d.b.a.d.b_2 device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void a(d.b.a.e.a_2 exception) {
        Log.e("ScanFragment", "SetMTUFailure:" + exception);
        d.b.a.a_2.a_3.a.a(this.device);
        Toast.makeText(this.owner.k(), this.owner.a(R.string.disconnect), Toast.LENGTH_LONG).show();
    }
}
