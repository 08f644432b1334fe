// Stands in for the shrunk BLE library's write callback.
package d.b.a.c;

public abstract class k {
    public abstract void a(int current, int total, byte[] justWrite);

    public abstract void a(d.b.a.e.a_2 exception);
}
