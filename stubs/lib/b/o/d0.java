// Stands in for AndroidX's ViewModelProvider.OnRequeryFactory (shrunk).
package b.o;

public abstract class d0 {
    public abstract void a(y viewModel);
}
