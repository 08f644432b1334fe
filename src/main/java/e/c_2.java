/*
 * Immutable pair of two values with value-based equality, a combined hash and a "(first, second)"
 * text form; e.h.a_2 reads its b and c fields when copying pairs into a map.
 */
package e;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class c_2<A, B> implements Serializable {

    public final A b;
    public final B c;

    public c_2(A b, B c) {
        this.b = b;
        this.c = c;
    }

    /**
     * Two pairs are equal when both fields compare equal through Intrinsics.areEqual. The same
     * instance is always equal to itself.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof c_2) {
                c_2 pair = (c_2) other;
                if (Intrinsics.areEqual(this.b, pair.b) && Intrinsics.areEqual(this.c, pair.c)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        A first = this.b;
        // Hash is 31 * hash(b) + hash(c), with a null side counting as 0: hashes 1 and 2 give 31 +
        // 2 = 33.
        int firstHash = (first != null ? first.hashCode() : 0) * 31;
        B second = this.c;
        int secondHash = second != null ? second.hashCode() : 0;
        return firstHash + secondHash;
    }

    @Override
    public String toString() {
        return "(" + this.b + ", " + this.c + ")";
    }
}
