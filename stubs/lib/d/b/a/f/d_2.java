// Stands in for the shrunk BLE library's scan rule: none of uuids, names and address set means any device.
package d.b.a.f;

import java.util.UUID;

public class d_2 {
    public UUID[] a;
    public String[] b;
    public String c;
    /** Names match when they contain one of the rule's names, not only when equal. */
    public boolean e;
    /** The scan's timeout in ms. */
    public long f = 10000;
}
