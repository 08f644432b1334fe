package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import battery.Battery;

import com.eg4.monitor.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Dialog picker;

    @Before
    public void launch() {
        BluetoothAdapter.getDefaultAdapter().enable();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        picker = ShadowDialog.getLatestDialog();
        idle(300);
    }

    @After
    public void stopScanAndDisconnect() {
        d.b.a.f.f.b_2.a.a();
        for (d.b.a.d.b_2 device : d.b.a.a_2.a_3.a.a()) {
            d.b.a.a_2.a_3.a.a(device);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTabsStatusAndPicker() {
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals("Status", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Cells", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Bluetooth Not Connected", text(R.id.device_status_text));
        assertTrue(picker.isShowing());
        assertEquals("Stop Scan", ((TextView) picker.findViewById(R.id.btn_scan)).getText().toString());
    }

    @Test
    public void tabClickSwitchesPages() {
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pager.getChildAt(1).getVisibility());
        ViewGroup grid = activity.findViewById(R.id.grid_layout);
        assertEquals("0.0V\n Cell15", ((TextView) grid.getChildAt(15)).getText().toString());
    }
}
