// Stands in for Kotlin's PropertyReference1Impl (shrunk): a property of a class, by name and signature.
package e.i.b;

public final class h implements e.j.e_2 {
    public final c_2 owner;
    public final String name;
    public final String signature;

    public h(c_2 owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
