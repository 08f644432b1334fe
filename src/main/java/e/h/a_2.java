package e.h;

import e.i.b.f;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class a_2 {

    /**
     * Non-empty input gives a fixed-size list backed by the array, so later changes to the array
     * show through. Empty input returns the static c_2.b instead.
     */
    public static final <T> List<T> a(T... elements) {
        if (elements == null) {
            f.a("elements");
            throw null;
        } else {
            List list;
            if (elements.length > 0) {
                list = Arrays.asList(elements);
                f.a(list, "ArraysUtilJVM.asList(this)");
            } else {
                list = c_2.b;
            }
            return list;
        }
    }

    /**
     * Copies pairs in iteration order, so a repeated key keeps its last value. Returns the same
     * destination map that was passed in.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> M a(Iterable<? extends e.c_2<? extends K, ? extends V>> pairs,
            M destination) {
        if (pairs == null) {
            f.a("$this$toMap");
            throw null;
        } else if (destination == null) {
            f.a("destination");
            throw null;
        } else {
            for (e.c_2<? extends K, ? extends V> pair : pairs) {
                destination.put(pair.b, pair.c);
            }

            return destination;
        }
    }
}
