// Stands in for the shrunk BLE library's scan callback.
package d.b.a.c;

import java.util.List;

public abstract class i {
    /** The scan started, or failed to. */
    public abstract void a(boolean success);

    /** A device found for the first time in this scan. */
    public abstract void a(d.b.a.d.b_2 bleDevice);

    /** The scan ended, by its timeout or a stop, with all it found. */
    public abstract void a(List<d.b.a.d.b_2> scanResultList);
}
