// Stands in for AndroidX's Observer (shrunk).
package b.o;

public interface r<T> {
    void a(T value);
}
