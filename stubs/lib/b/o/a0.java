// Stands in for AndroidX's ViewModelProvider.Factory (shrunk).
package b.o;

public interface a0 {
    <T extends y> T a(Class<T> modelClass);
}
