/*
 * Runs a device scan inside a dialog fragment and lists the results in a `RecyclerView`.
 * `startScan` hands a callback to the scan call. That callback rebuilds the adapter's `devices`
 * list, appends each device reported to it, and switches the loader animation and the button
 * label. The scan button's current label decides whether a click starts a scan or calls the stop
 * method, so the label also serves as the scan state. Tapping a row goes through
 * `handleDeviceClick`, which either reports the device to `listener` or asks the manager to
 * connect.
 */
package app.ui.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eg4.monitor.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ScanFragment extends b.k.d.c_2 {
    /**
     * May be null; `handleDeviceClick` then only stops the scan and calls `a(false, false)`.
     */
    public DeviceCallback listener;
    public ImageView imgLoading;
    public final DeviceAdapter adapter = new DeviceAdapter();
    public Button scanButton;
    public Animation rotateAnim;
    public RecyclerView recyclerView;

    /**
     * Binds `devices` to rows. Each change the scan callback makes to `devices` is followed by
     * `adapter.a.b()`.
     */
    public final class DeviceAdapter extends RecyclerView.Adapter {
        /**
         * Holds what the manager's a() returned when the scan started, then each device the scan
         * finds, appended as it is found.
         */
        public final ArrayList<d.b.a.d.b_2> devices = new ArrayList<>();

        @Override
        public int getItemCount() {
            return this.devices.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Fragment fragment = ScanFragment.this;
            LayoutInflater inflater = fragment.O;
            // Falls back to `e(null)` when `O` is null. The row is inflated with no parent.
            View view = (inflater == null ? fragment.e(null) : inflater).inflate(R.layout.item_device_list, null);
            return new DeviceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            final d.b.a.d.b_2 device = this.devices.get(position);
            String name = device.f();
            // An empty or null name shows the `unknown_device` string instead.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.deviceName.setText(name);
            } else {
                viewHolder.deviceName.setText(R.string.unknown_device);
            }
            viewHolder.deviceAddress.setText(device.e());
            // `device.d` is shown as its decimal string.
            viewHolder.rssi.setText(String.valueOf(device.d));
            TextView textView = viewHolder.connectButton;
            Fragment fragment;
            int resId;
            // The label is `connected` when the manager's `b(device)` is true and `connect`
            // otherwise. The same test in `handleDeviceClick` picks the click action.
            if (d.b.a.a_2.a_3.a.b(device)) {
                fragment = ScanFragment.this;
                resId = R.string.connected;
            } else {
                fragment = ScanFragment.this;
                resId = R.string.connect;
            }
            textView.setText(fragment.a(resId));
            // Each bind sets a new listener on `viewHolder.a` that captures the device at this
            // position.
            viewHolder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ScanFragment.handleDeviceClick(ScanFragment.this, device);
                }
            });
        }
    }

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView deviceName;
        public final TextView deviceAddress;
        public final TextView connectButton;
        public final TextView rssi;

        public DeviceViewHolder(View view) {
            super(view);
            this.deviceName = view.findViewById(R.id.device_name);
            this.deviceAddress = view.findViewById(R.id.device_address);
            this.connectButton = view.findViewById(R.id.btn_connect);
            this.rssi = view.findViewById(R.id.txt_rssi);
            // Every row shows the connect label, whatever the layout's default visibility is.
            this.connectButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a scan only when the manager's Bluetooth adapter exists and is enabled; otherwise the
     * callback's `a(false)` runs directly.
     */
    public final void startScan() {
        d.b.a.a_2 manager = d.b.a.a_2.a_3.a;
        d.b.a.c.i callback = new d.b.a.c.i() {
            public void a(boolean success) {
                // Clearing first and then adding the manager's `a()` list drops rows from any
                // earlier scan. The list then holds exactly that list, plus the devices found
                // afterwards.
                ScanFragment.this.adapter.devices.clear();
                ArrayList<d.b.a.d.b_2> devices = ScanFragment.this.adapter.devices;
                d.b.a.a_2 bleManager = d.b.a.a_2.a_3.a;
                List<d.b.a.d.b_2> connectedDevices = bleManager.a();
                devices.addAll(connectedDevices);
                // The adapter is notified only after the list is replaced; then, if the scan
                // started, the loader spins and the button switches to the stop label.
                ScanFragment.this.adapter.a.b();
                if (!success) {
                    return;
                }
                ImageView imageView = ScanFragment.getImgLoading(ScanFragment.this);
                Animation animation = ScanFragment.this.rotateAnim;
                imageView.startAnimation(animation);
                getImgLoading(ScanFragment.this).setVisibility(View.VISIBLE);
                getScanButton(ScanFragment.this).setText(ScanFragment.this.a(R.string.stop_scan));
            }

            public void a(d.b.a.d.b_2 device) {
                // Each found device is appended without a duplicate check and the whole adapter is
                // notified. A device reported twice therefore shows up as two rows.
                ScanFragment.this.adapter.devices.add(device);
                ScanFragment.this.adapter.a.b();
            }

            public void a(List<d.b.a.d.b_2> scanResults) {
                // The scan ended by its timeout or the stop button: the loader stops and the
                // button starts a scan again.
                getImgLoading(ScanFragment.this).clearAnimation();
                getImgLoading(ScanFragment.this).setVisibility(View.INVISIBLE);
                getScanButton(ScanFragment.this).setText(ScanFragment.this.a(R.string.start_scan));
            }
        };
        boolean enable;
        BluetoothAdapter bluetoothAdapter = manager.c;
        // A null adapter counts the same as a disabled one.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            enable = true;
        } else {
            enable = false;
        }
        if (enable) {
            // Filters, device address, auto-connect flag and timeout all come from the manager's
            // config object `b`; the fifth argument is always false here.
            d.b.a.f.d_2 config = manager.b;
            UUID[] serviceUuids = config.a;
            String[] descRegex = config.b;
            String deviceMac = config.c;
            boolean isAutoConnect = config.e;
            long timeOut = config.f;
            d.b.a.f.f.b_2.a.a(serviceUuids, descRegex, deviceMac, isAutoConnect, false, timeOut, callback);
            return;
        }
        d.b.a.g.a_2.a("Bluetooth not enable!");
        // The same callback runs with false, so the list is still rebuilt from the manager while
        // the loader stays hidden and the button keeps the start label.
        callback.a(false);
    }

    /**
     * A device that passes b() stops the scan with the call the stop button uses, then a(false,
     * false) runs and listener, if set, gets the device. Any other device gets a connect request
     * with ConnectFailHandler for the result.
     */
    public static final void handleDeviceClick(ScanFragment scanFragment, d.b.a.d.b_2 device) {
        if (d.b.a.a_2.a_3.a.b(device)) {
            d.b.a.f.f.b_2.a.a();
            scanFragment.a(false, false);
            DeviceCallback deviceCallback = scanFragment.listener;
            if (deviceCallback != null) {
                deviceCallback.onDeviceSelected(device);
                return;
            }
            return;
        }
        // A device that fails the `b()` test gets a connect request instead of being reported to
        // `listener`.
        d.b.a.a_2.a_3.a.a(device, new ConnectFailHandler(scanFragment));
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void A() {
        this.F = true;
        Dialog dialog = this.g0;
        if (dialog != null) {
            this.h0 = false;
            dialog.show();
        }
        // Once the dialog `g0` is shown, its window is sized to full width and a fixed height.
        // With no dialog or no window, the size is left as it is.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                // 500 dp gives 1000 px at density 2.
                // System display metrics are used, not the app's.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500.0f, metrics);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views and the animation are looked up before the `startScan` call at the end, because
        // the scan callback uses `imgLoading`, `rotateAnim` and `scanButton`.
        this.recyclerView = view.findViewById(R.id.scanDeviceListView);
        this.imgLoading = view.findViewById(R.id.img_loading);
        this.rotateAnim = AnimationUtils.loadAnimation(k(), R.anim.rotate);
        this.scanButton = view.findViewById(R.id.btn_scan);
        this.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The label text is compared with the current string resources. A label that
                // matches neither resource makes the click do nothing.
                if (Intrinsics.areEqual(getScanButton(ScanFragment.this).getText(), ScanFragment.this.a(R.string.start_scan))) {
                    ScanFragment.this.startScan();
                } else if (Intrinsics.areEqual(getScanButton(ScanFragment.this).getText(), ScanFragment.this.a(R.string.stop_scan))) {
                    d.b.a.f.f.b_2.a.a();
                }
            }
        });
        h(); // return value unused
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        this.recyclerView.setAdapter(this.adapter);
        // Each time the view is created a scan starts at once, without waiting for a click.
        startScan();
    }

    /**
     * Static accessors that the anonymous callback and listeners use to reach the views.
     */
    public static final Button getScanButton(ScanFragment scanFragment) {
        return scanFragment.scanButton;
    }

    public static final ImageView getImgLoading(ScanFragment scanFragment) {
        return scanFragment.imgLoading;
    }
}
