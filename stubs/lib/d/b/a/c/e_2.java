// Stands in for the shrunk BLE library's notify callback: its characteristic key and the handler it runs on.
package d.b.a.c;

import android.os.Handler;

public abstract class e_2 {
    public String a;
    public Handler b;

    /** Notifications are on. */
    public abstract void a();

    public abstract void a(d.b.a.e.a_2 exception);

    /** The characteristic changed to this value. */
    public abstract void a(byte[] data);
}
