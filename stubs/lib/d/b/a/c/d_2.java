// Stands in for the shrunk BLE library's MTU callback.
package d.b.a.c;

public abstract class d_2 {
    /** The MTU is set; nothing more is needed by default. */
    public void a(int mtu) {
    }

    public abstract void a(d.b.a.e.a_2 exception);
}
