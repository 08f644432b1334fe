/*
 * Launches the app under Robolectric with the shadow Bluetooth adapter on and two Battery stubs
 * advertising, then lets the main looper run for one second. It then captures two windows: the
 * activity's decor view and the latest dialog, which is the device picker. For each window, show
 * prints every visible non-empty text depth-first, one per line, and draws the view onto a white
 * bitmap saved as a PNG under target/.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.MainActivity;

import battery.Battery;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launcher (mvn -q test -Dtest=Start) that plays the host: Bluetooth on and two batteries in range,
 * then MainActivity launched; prints what the main window and the picker show and saves a PNG of each
 * under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws IOException {
        BluetoothAdapter.getDefaultAdapter().enable();
        new Battery("C0:FF:EE:00:00:01", "BMS-48V-100Ah", -58).placeInRange();
        // A null name gives an advertisement without a device name, so the picker's row for a
        // nameless device shows up as well.
        new Battery("C0:FF:EE:00:00:02", null, -71).placeInRange();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted tasks run only when the looper is advanced; one second covers about ten advertise
        // rounds at 100 ms each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        show("main", activity.getWindow().getDecorView());
        show("picker", ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void show(String name, View root) throws IOException {
        System.out.println("== " + name);
        print(root);
        // createBitmap throws on a zero width or height, so the root must have been laid out by
        // this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its descendants, so pages the ViewPager stub
        // marks GONE print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Multi-line texts such as the cell labels ("3.31V\n Cell0") print on one line.
            System.out.println(((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
