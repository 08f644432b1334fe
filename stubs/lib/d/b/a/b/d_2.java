// Stands in for the shrunk BLE library's split writer: writes a queue of packets one after another,
// reporting each, and stops at the first failure.
package d.b.a.b;

import android.os.Handler;
import android.os.Looper;

import d.b.a.c.k;

import java.util.LinkedList;

public class d_2 {
    public a_2 c;
    public String d_4;
    public String e;
    public byte[] f;
    public int g;
    /** Whether the next packet waits for the last one's success. */
    public boolean h;
    /** The pause between packets, in ms. */
    public long i;
    public k j;
    public LinkedList<byte[]> k;
    public int l;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void a() {
        byte[] packet = k.poll();
        if (packet == null) {
            return;
        }
        b_2 connector = new b_2(c);
        connector.a(d_4, e);
        connector.a(packet, new k() {
            @Override
            public void a(int current, int total, byte[] justWrite) {
                j.a(l - k.size(), l, justWrite);
                if (h) {
                    main.postDelayed(d_2.this::a, i);
                }
            }

            @Override
            public void a(d.b.a.e.a_2 exception) {
                k.clear();
                j.a(exception);
            }
        }, e);
        if (!h) {
            main.postDelayed(this::a, i);
        }
    }
}
