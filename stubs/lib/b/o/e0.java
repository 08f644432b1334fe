// Stands in for AndroidX's ViewModelStore (shrunk): the view models of one activity, by key.
package b.o;

import java.util.HashMap;

public class e0 {
    public final HashMap<String, y> a = new HashMap<>();
}
