// Stands in for AndroidX's ViewModel (shrunk).
package b.o;

public abstract class y {
    /** Called when the model is cleared from its store. */
    public void b() {
    }
}
