// Stands in for Kotlin's Lambda (shrunk): a function object that knows its arity.
package e.i.b;

public abstract class g {
    public final int arity;

    public g(int arity) {
        this.arity = arity;
    }
}
