/*
 * Receives the device a user picks from `ScanFragment`'s list.
 */
package app.ui.device;

public interface DeviceCallback {
    void onDeviceSelected(d.b.a.d.b_2 device);
}
