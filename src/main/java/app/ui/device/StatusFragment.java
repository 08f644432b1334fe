/*
 * Shows device readings from the activity's shared `BleViewModel`: `soc` in a circle, voltage,
 * current, temperature, a status word, and a connection status line. `b()` obtains the view model,
 * and `onCreateView` registers two observers on it, one for `DeviceData` and one for the status
 * string. The first status string starts `PollRunnable`. Every 2000 ms that runnable passes the
 * first entry of the manager's `a()` list to the view model's `connect`, then posts itself again.
 * `y()` removes the pending runnable, and `z()` posts it again once `firstLoad` is false.
 */
package app.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ble.viewmodel.BleViewModel;
import app.ble.viewmodel.DeviceData;

import at.grabner.circleprogress.CircleProgressView;

import b.o.a0;
import b.o.b0;
import b.o.d0;
import b.o.e0;
import b.o.q;
import b.o.r;
import b.o.y;

import com.eg4.monitor.R;

import kotlin.Lazy;

import java.util.HashMap;

public final class StatusFragment extends Fragment {
    public TextView bluetoothStatusView;
    public BleViewModel viewModel;
    public CircleProgressView circleView;
    public TextView currentView;
    /**
     * Stays true until the first status string arrives. While it is true, `z()` posts nothing and
     * the status observer makes the first post.
     */
    public boolean firstLoad = true;
    /**
     * Bound to the Looper of the thread that constructs the fragment, so `run()` executes on that
     * thread.
     */
    public Handler handler = new Handler();
    public PollRunnable pollRunnable = new PollRunnable();
    /**
     * Cache of views keyed by id. The data observer creates it lazily and `w()` clears it.
     */
    public HashMap statusViews;
    public TextView tempView;
    public TextView voltageView;

    final class PollRunnable implements Runnable {
        PollRunnable() {
        }

        @Override
        public final void run() {
            // `a()` is called up to three times per run. A null or empty list skips `connect`, but
            // the runnable still posts itself again.
            d.b.a.a_2 manager = d.b.a.a_2.a_3.a;
            if (manager.a() != null) {
                if (!manager.a().isEmpty()) {
                    BleViewModel model = StatusFragment.this.viewModel;
                    if (model != null) {
                        model.connect(manager.a().get(0));
                    }
                }
            }
            // Posting again unconditionally keeps the 2000 ms cycle going until `y()` removes it.
            StatusFragment.this.handler.postDelayed(this, 2000);
        }
    }

    @Override
    public void w() {
        this.F = true;
        HashMap hashMap = this.statusViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void y() {
        this.F = true;
        // Removes every pending post of `pollRunnable`, which ends the cycle.
        this.handler.removeCallbacks(this.pollRunnable);
    }

    @Override
    public void z() {
        this.F = true;
        // Before the first status string `firstLoad` is true, so the first post is left to the
        // status observer.
        if (!this.firstLoad) {
            this.handler.postDelayed(this.pollRunnable, 2000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        this.bluetoothStatusView = root.findViewById(R.id.device_status_text);
        this.circleView = root.findViewById(R.id.circleView);
        this.voltageView = root.findViewById(R.id.voltageValue);
        this.currentView = root.findViewById(R.id.currentValue);
        this.tempView = root.findViewById(R.id.temperatureValue);
        BleViewModel model = this.viewModel;
        if (model != null) {
            Lazy realOutputData = model.data;
            q liveData = (q) realOutputData.getValue();
            if (liveData != null) {
                liveData.a(r(), new r() {
                    @Override
                    public void a(Object obj) {
                        DeviceData realOutputData = (DeviceData) obj;
                        StatusFragment.this.circleView.setValue(realOutputData.soc);
                        // Values are printed with Java's default string conversion plus a unit, so
                        // 13.2 reads as "13.2V".
                        StatusFragment.this.voltageView.setText(realOutputData.voltage + "V");
                        StatusFragment.this.currentView.setText(realOutputData.current + "A");
                        StatusFragment.this.tempView.setText(realOutputData.temperature + "°C");
                        Object statusView;
                        int i = R.id.statusValue;
                        if (StatusFragment.this.statusViews == null) {
                            StatusFragment.this.statusViews = new HashMap();
                        }
                        // `statusValue` is found in `H` once and then served from `statusViews`.
                        // When `H` is null nothing is cached, and the lookup is tried again on the
                        // next value.
                        statusView = StatusFragment.this.statusViews.get(Integer.valueOf(i));
                        if (statusView == null) {
                            View view = StatusFragment.this.H;
                            if (view != null) {
                                statusView = view.findViewById(i);
                                StatusFragment.this.statusViews.put(Integer.valueOf(i), statusView);
                            } else {
                                statusView = null;
                            }
                        }
                        // Status codes: 1 charging, 2 discharging, 4 protect, 8 charging limit, anything else stand by
                        String[] stateStrings = new String[]{"Stand by", "Charging", "DisCharging", "Protect", "Charging Lmt"};
                        int status = realOutputData.status;
                        // Only the exact codes 0, 1, 2, 4 and 8 each get their own word. Status 4
                        // picks index 3, "Protect", while a combined value such as 3 falls to
                        // index 0, "Stand by".
                        String stateText = stateStrings[status != 0 ? status != 1 ? status != 2 ? status != 4 ? status != 8 ? 0 : 4 : 3 : 2 : 1 : 0];
                        ((TextView) statusView).setText(stateText);
                    }
                });
            }
        }
        // The second observer shows the status string unchanged.
        BleViewModel statusModel = this.viewModel;
        if (statusModel != null) {
            Lazy connectStatus = statusModel.status;
            q liveData2 = (q) connectStatus.getValue();
            if (liveData2 != null) {
                liveData2.a(r(), new r() {
                    @Override
                    public void a(Object status) {
                        StatusFragment.this.bluetoothStatusView.setText((String) status);
                        // Only the first string starts polling; later strings just update the
                        // text.
                        if (StatusFragment.this.firstLoad) {
                            StatusFragment.this.firstLoad = false;
                            StatusFragment.this.handler.postDelayed(StatusFragment.this.pollRunnable, 2000);
                        }
                    }
                });
            }
        }
        return root;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        BleViewModel model;
        super.b(savedInstanceState);
        b.k.d.e_2 activity = h();
        if (activity != null) {
            e0 store = activity.d();
            a0 factory = activity.f();
            String canonicalName = BleViewModel.class.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // Same key as in InfoFragment, so both fragments get the one BleViewModel stored
            // for the activity.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            Class<BleViewModel> modelClass = BleViewModel.class;
            // Reuse the view model stored for the activity, or create and store a new one
            y vm = store.a.get(key);
            if (modelClass.isInstance(vm)) {
                if (factory instanceof d0) {
                    ((d0) factory).a(vm);
                }
            } else {
                // A `b0` factory also receives the key; any other factory creates the model from
                // the class alone.
                vm = factory instanceof b0 ? ((b0) factory).a(key, BleViewModel.class) : factory.a(BleViewModel.class);
                // The entry that `put` replaced, if there is one, gets `b()`.
                y previous = store.a.put(key, vm);
                if (previous != null) {
                    previous.b();
                }
            }
            model = (BleViewModel) vm;
        } else {
            model = null;
        }
        // Null when `h()` returned null, which leaves `onCreateView` without observers.
        this.viewModel = model;
    }
}
