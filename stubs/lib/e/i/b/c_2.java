// Stands in for Kotlin's ClassReference (shrunk): a class seen from Kotlin reflection.
package e.i.b;

public final class c_2 {
    public final Class<?> jClass;

    public c_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
