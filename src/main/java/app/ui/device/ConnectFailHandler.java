/*
 * Handles two connection outcomes for a ScanFragment. One stops and hides the loading image, puts
 * the start_scan string back on the scan button and shows a long connect_fail toast. The other
 * passes the device with 512 and a MtuFailureCallback bound to the same fragment and device. Both
 * use the owner fragment given at construction.
 */
package app.ui.device;

import android.bluetooth.BluetoothGatt;
import android.view.View;
import android.widget.Toast;

import com.eg4.monitor.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectFailHandler extends d.b.a.c.b_2 {
    public final ScanFragment owner;

    @Override
    public void a(d.b.a.d.b_2 bleDevice, d.b.a.e.a_2 exception) {
        // Both arguments must be non-null; checkNotNullParameter throws before any view is
        // touched.
        if (bleDevice == null) {
            Intrinsics.checkNotNullParameter(bleDevice, "bleDevice");
            throw null;
        } else if (exception == null) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            throw null;
        } else {
            ScanFragment.getImgLoading(this.owner).clearAnimation();
            ScanFragment.getImgLoading(this.owner).setVisibility(View.INVISIBLE);
            ScanFragment.getScanButton(this.owner).setText(this.owner.a(R.string.start_scan));
            Toast.makeText(this.owner.k(), this.owner.a(R.string.connect_fail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on a connection made: the MTU is raised to 512, and a failure there disconnects.
     */
    @Override
    public void a(d.b.a.d.b_2 bleDevice, BluetoothGatt gatt, int status) {
        // The MtuFailureCallback carries both the fragment and the device, so whatever it does on
        // failure can reach the same UI and connection.
        d.b.a.a_2.a_3.a.a(bleDevice, 512, new MtuFailureCallback(this.owner, bleDevice));
    }

    public ConnectFailHandler(ScanFragment owner) {
        super();
        this.owner = owner;
    }
}
