/*
 * Computes a value at most once across threads. getValue() returns the cached value without
 * locking once it is set. Otherwise it takes the lock, checks again and runs the initializer.
 * isInitialized() and toString() read the cache without starting the computation, and
 * UNINITIALIZED_VALUE marks an empty cache.
 */
package e;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class d_2<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> b;
    /**
     * Volatile so that the unlocked first read sees a value that another thread stored under the
     * lock.
     */
    public volatile Object c;
    public final Object d;

    @Override
    public T getValue() {
        Object value = this.c;
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) value;
        }
        synchronized (this.d) {
            Object current = this.c;
            // Checking again under the lock matters because another thread may have finished the
            // initializer while this one waited.
            if (current == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> initializer = this.b;
                if (initializer == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                current = initializer.invoke();
                this.c = current;
                // The initializer is dropped after use so it and whatever it captures can be
                // collected; b is only null once c holds a value.
                this.b = null;
            }

            return (T) current;
        }
    }

    @Override
    public boolean isInitialized() {
        return this.c != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        return this.c != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public d_2(Function0 initializer, Object lock, int mask) {
        // Bit 2 of the mask discards the passed lock, so BleViewModel's (factory, null, 2) makes
        // the d_2 lock on itself.
        if ((mask & 2) != 0) {
            lock = null;
        }

        if (initializer == null) {
            Intrinsics.checkNotNullParameter(initializer, "initializer");
            throw null;
        } else {
            this.b = initializer;
            this.c = UNINITIALIZED_VALUE.INSTANCE;
            this.d = lock != null ? lock : this;
        }
    }
}
