// Stands in for Kotlin's Reflection (shrunk): the factory that property references pass through.
package e.i.b;

public final class j {
    public static final j a = new j();

    public static e.j.e_2 a(h property) {
        return property;
    }
}
