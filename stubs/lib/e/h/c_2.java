// Stands in for Kotlin's EmptyList (shrunk).
package e.h;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final List b = Collections.emptyList();
}
