/*
 * Collection helpers: one wraps varargs as a list, the other copies pairs into a map the caller
 * supplies. Both reject a null argument through Intrinsics before doing any work.
 */
package e.h;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class a_2 {

    /**
     * Non-empty input gives a fixed-size list backed by the array, so later changes to the array
     * show through. Empty input returns the shared EmptyList instead.
     */
    public static final <T> List<T> a(T... elements) {
        if (elements == null) {
            Intrinsics.checkNotNullParameter(elements, "elements");
            throw null;
        } else {
            List list;
            if (elements.length > 0) {
                list = Arrays.asList(elements);
                Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
            } else {
                list = EmptyList.INSTANCE;
            }
            return list;
        }
    }

    /**
     * Copies each pair's b as key and c as value into destination in iteration order; a repeated
     * key keeps the last pair's value under the usual Map.put contract, and the same map is
     * returned for chaining.
     */
    public static final <K, V, M extends Map<? super K, ? super V>> M a(Iterable<? extends e.c_2<? extends K, ? extends V>> pairs,
            M destination) {
        if (pairs == null) {
            Intrinsics.checkNotNullParameter(pairs, "$this$toMap");
            throw null;
        } else if (destination == null) {
            Intrinsics.checkNotNullParameter(destination, "destination");
            throw null;
        } else {
            for (e.c_2<? extends K, ? extends V> pair : pairs) {
                destination.put(pair.b, pair.c);
            }

            return destination;
        }
    }
}
