// Stands in for Kotlin's UNINITIALIZED_VALUE (shrunk): the marker of a lazy value not made yet.
package e;

public final class f {
    public static final Object a = new f();
}
