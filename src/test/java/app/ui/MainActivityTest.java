/*
 * Drives MainActivity under Robolectric against two Battery stubs, one named and one nameless.
 * Before each test, launch enables the shadow adapter, puts both batteries in range, builds the
 * activity, keeps the dialog it opened as the picker and idles. Each test then clicks picker rows,
 * advances the main looper so polls and replies can flow, and checks texts, toasts and what the
 * batteries recorded. Static app state outlives a test, so stopScanAndDisconnect resets j and
 * passes each device listed by d.b.a.a_2.a_3.a.a() to a(device).
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Dialog picker;
    private Battery named;
    private Battery unnamed;

    @Before
    public void launch() {
        BluetoothAdapter.getDefaultAdapter().enable();
        named = new Battery("C0:FF:EE:00:00:01", "BMS-48V", -58);
        unnamed = new Battery("C0:FF:EE:00:00:02", null, -71);
        named.placeInRange();
        // placeInRange only posts the first advertise, which runs once the looper is idled, after
        // setup() has built the picker.
        unnamed.placeInRange();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() ran onCreate, which showed the picker in its own dialog, so the picker is the
        // latest dialog.
        picker = ShadowDialog.getLatestDialog();
        idle(300);
    }

    @After
    public void stopScanAndDisconnect() {
        // j is static, and pollWritesTheReadCommandWholeOrSplit sets it to 3; putting 20 back
        // keeps that value from leaking into later tests.
        d.b.a.a_2.a_3.a.j = 20;
        d.b.a.f.f.b_2.a.a();
        for (d.b.a.d.b_2 device : d.b.a.a_2.a_3.a.a()) {
            d.b.a.a_2.a_3.a.a(device);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The list stub adds one child view per item in adapter order, so a position is also a child
     * index.
     */
    private View row(int position) {
        return ((ViewGroup) picker.findViewById(R.id.scanDeviceListView)).getChildAt(position);
    }

    private void click(View view) {
        view.performClick();
        // The battery posts its connection callbacks to the main looper, so each click is followed
        // by 300 ms of idling before anything is checked.
        idle(300);
    }

    /** Connects the named battery and picks it, as a user would with two clicks. */
    private void pickNamed() {
        // The first click connects the battery; the second, on the same row, picks it, as
        // clickConnectsThenPicksTheConnectedBattery checks.
        click(row(0));
        click(row(0));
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

    @Test
    public void scanListsBatteriesAndStopButtonStopsIt() {
        assertEquals(2, ((ViewGroup) picker.findViewById(R.id.scanDeviceListView)).getChildCount());
        assertEquals("BMS-48V", text(row(0), R.id.device_name));
        assertEquals("C0:FF:EE:00:00:01", text(row(0), R.id.device_address));
        assertEquals("-58", text(row(0), R.id.txt_rssi));
        assertEquals("connect", text(row(0), R.id.btn_connect));
        assertEquals("unknown device", text(row(1), R.id.device_name));
        click(picker.findViewById(R.id.btn_scan));
        assertEquals("Start Scan", text(picker.findViewById(R.id.btn_scan), R.id.btn_scan));
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.img_loading).getVisibility());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void refusedConnectionAndRefusedMtuAreShown() {
        // With refuseConnection set, the battery reports a disconnect with status 133 instead of
        // connecting; the test expects a toast and a stopped scan.
        unnamed.refuseConnection = true;
        click(row(1));
        assertEquals("Connect failed", ShadowToast.getTextOfLatestToast());
        assertEquals("Start Scan", text(picker.findViewById(R.id.btn_scan), R.id.btn_scan));
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.img_loading).getVisibility());
        // With refuseMtu set, the battery passes GATT_FAILURE along with the MTU change;
        // afterwards the connected list must be empty.
        named.refuseMtu = true;
        click(row(0));
        assertTrue(d.b.a.a_2.a_3.a.a().isEmpty());
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickConnectsThenPicksTheConnectedBattery() {
        click(row(0));
        assertEquals(1, d.b.a.a_2.a_3.a.a().size());
        assertEquals("C0:FF:EE:00:00:01", d.b.a.a_2.a_3.a.a().get(0).e());
        // Notifications stay off until the connected battery is picked; notifying turns true only
        // when the config descriptor is written.
        assertFalse(named.notifying);
        click(row(0));
        assertFalse(picker.isShowing());
        assertTrue(named.notifying);
        assertEquals("Bluetooth Connected", text(R.id.device_status_text));
    }

    @Test
    public void pollWritesTheReadCommandWholeOrSplit() {
        pickNamed();
        idle(2000);
        // 01 03 0000 0027 asks device 1, with function 3, for 0x27 = 39 registers from 0, which is
        // exactly the battery's registers 0..38; the last two bytes are the CRC, low byte first.
        assertArrayEquals(new byte[] {1, 3, 0, 0, 0, 0x27, 0x05, (byte) 0xD0}, named.written.get(0));
        // With j at 3, the same 8 bytes are expected in writes of 3, 3 and 2 bytes.
        d.b.a.a_2.a_3.a.j = 3;
        idle(2000);
        assertArrayEquals(new byte[] {1, 3, 0}, named.written.get(1));
        assertArrayEquals(new byte[] {0, 0, 0x27}, named.written.get(2));
        assertArrayEquals(new byte[] {0x05, (byte) 0xD0}, named.written.get(3));
    }

    @Test
    public void statusTabShowsTheReplyAndItsStateText() {
        named.registers[0] = 5296;
        // 0xFF38 is 65336 unsigned but -200 as a signed 16-bit value; together with 5296 in
        // register 0, the expected texts read both values in hundredths: 52.96V and -2.0A.
        named.registers[1] = 0xFF38;
        named.registers[18] = 25;
        named.registers[19] = 87;
        named.registers[20] = 1;
        pickNamed();
        idle(2000);
        assertEquals("52.96V", text(R.id.voltageValue));
        assertEquals("-2.0A", text(R.id.currentValue));
        assertEquals("25°C", text(R.id.temperatureValue));
        assertEquals("Charging", text(R.id.statusValue));
        assertEquals("Bluetooth Connected", text(R.id.device_status_text));
        // Each code goes into register 20, and after the next poll within 2 s the status text must
        // match the text at the same index: 2, 4, 8 and 5 in turn.
        int[] codes = {2, 4, 8, 5};
        String[] texts = {"DisCharging", "Protect", "Charging Lmt", "Stand by"};
        for (int index = 0; index < codes.length; index++) {
            named.registers[20] = codes[index];
            idle(2000);
            assertEquals(texts[index], text(R.id.statusValue));
        }
    }

    @Test
    public void cellsTabShowsEachCellAndIgnoresAShortReply() {
        for (int cell = 0; cell < 16; cell++) {
            // Cells sit in registers 2..17; 3310 and 3325 are expected as 3.31V and 3.325V, so the
            // values are thousandths of a volt.
            named.registers[2 + cell] = 3310 + cell;
        }
        pickNamed();
        idle(2000);
        ViewGroup grid = activity.findViewById(R.id.grid_layout);
        assertEquals("3.31V\n Cell0", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("3.325V\n Cell15", ((TextView) grid.getChildAt(15)).getText().toString());
        named.registers[2] = 3000;
        // This reply has a byte count of 2, carries one register (0x0BB8 = 3000) and has two zero
        // bytes where the CRC goes; cell 0 must keep 3.31V, so the reply must not be applied.
        named.send(new byte[] {1, 3, 2, 0x0B, (byte) 0xB8, 0, 0});
        idle(1);
        assertEquals("3.31V\n Cell0", ((TextView) grid.getChildAt(0)).getText().toString());
    }
}
