// Stands in for Kotlin's Lazy (shrunk): a value made on first use.
package e;

public interface b_2<T> {
    T getValue();
}
