/*
 * Shows one voltage label for each child of a grid, fed by a `BleViewModel` shared through the
 * activity. `b()` looks up or creates that view model under a fixed key. `onCreateView` then
 * registers an observer on the model's `data`, so each new `DeviceData` rewrites the text of every
 * grid cell. If `h()` gave no activity, `viewModel` stays null, no observer is registered, and the
 * grid keeps its inflated text.
 */
package app.ui.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import app.ble.viewmodel.BleViewModel;
import app.ble.viewmodel.DeviceData;

import b.o.a0;
import b.o.b0;
import b.o.d0;
import b.o.e0;
import b.o.q;
import b.o.r;
import b.o.y;

import com.eg4.monitor.R;

import kotlin.Lazy;

public final class InfoFragment extends Fragment {
    public BleViewModel viewModel;

    @Override
    public void w() {
        this.F = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_info, container, false);
        View findViewById = root.findViewById(R.id.grid_layout);
        // The `grid_layout` view must be a `GridLayout`; the observer below keeps this reference
        // to it.
        final GridLayout layout = (GridLayout) findViewById;
        BleViewModel model = this.viewModel;
        if (model != null) {
            Lazy cellData = model.data;
            // `data` is a `Lazy` whose value is cast to `q`; a null value means no observer is
            // registered.
            q liveData = (q) cellData.getValue();
            if (liveData != null) {
                // The anonymous `r` passed with `r()` to `a()` turns each `DeviceData` it receives
                // into cell labels.
                liveData.a(r(), new r() {
                    @Override
                    public void a(Object obj) {
                        DeviceData cellVoltageData = (DeviceData) obj;
                        int childCount = layout.getChildCount();
                        // Child `i` shows `cellVoltages[i]`, so the array must hold at least as
                        // many entries as the grid has children. A voltage of 3.3 at `i` 0 gives
                        // the text "3.3V\n Cell0".
                        for (int i = 0; i < childCount; i++) {
                            View cellView = layout.getChildAt(i);
                            if (cellView == null) {
                                throw new IndexOutOfBoundsException("Index: " + i + ", Size: " + layout.getChildCount());
                            }
                            ((TextView) cellView).setText(String.valueOf(cellVoltageData.cellVoltages[i]) + "V\n Cell" + i);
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
            // StatusFragment builds the same key, so both fragments of one activity share a single
            // BleViewModel and its data.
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
                // `put` returns the entry it replaced, and that entry then gets `b()`.
                y previous = store.a.put(key, vm);
                if (previous != null) {
                    previous.b();
                }
            }
            model = (BleViewModel) vm;
        } else {
            model = null;
        }
        // This stays null when `h()` returned null, and `onCreateView` then registers nothing.
        this.viewModel = model;
    }
}
