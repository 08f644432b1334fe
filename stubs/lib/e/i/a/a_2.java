// Stands in for Kotlin's Function0 (shrunk): a function of no arguments.
package e.i.a;

public interface a_2<R> {
    Object a();
}
