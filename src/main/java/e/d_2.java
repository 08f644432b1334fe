package e;

import java.io.Serializable;

public final class d_2<T> implements b_2<T>, Serializable {
    public e.i.a.a_2<? extends T> b;
    public volatile Object c;
    public final Object d;

    /**
     * Once computed, the volatile read skips the lock. Inside the lock the check repeats, so two
     * threads never both run the initializer.
     */
    @Override
    public T getValue() {
        Object value = this.c;
        if (value != f.a) {
            return (T) value;
        }
        synchronized (this.d) {
            Object current = this.c;
            if (current == f.a) {
                e.i.a.a_2<? extends T> initializer = this.b;
                if (initializer == null) {
                    e.i.b.f.a();
                    throw null;
                }

                current = initializer.a();
                this.c = current;
                // Dropping the initializer frees whatever it references, since it is never called
                // again.
                this.b = null;
            }

            return (T) current;
        }
    }

    @Override
    public String toString() {
        return this.c != f.a ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public d_2(e.i.a.a_2 initializer, Object lock, int mask) {
        // Bit 2 of mask discards the given lock. With no lock, the instance synchronizes on
        // itself.
        if ((mask & 2) != 0) {
            lock = null;
        }

        if (initializer == null) {
            e.i.b.f.a("initializer");
            throw null;
        } else {
            this.b = initializer;
            this.c = f.a;
            this.d = lock != null ? lock : this;
        }
    }
}
