// Stands in for Kotlin's KProperty (shrunk).
package e.j;

public interface e_2 {
}
