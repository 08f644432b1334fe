// Stands in for AndroidX's ViewModelProvider.KeyedFactory (shrunk).
package b.o;

public abstract class b0 implements a0 {
    public abstract <T extends y> T a(String key, Class<T> modelClass);
}
