// Stands in for AndroidX's MutableLiveData (shrunk): a value that tells its observers when it is set.
package b.o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class q<T> {
    private final List<r<? super T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void a(T value) {
        this.value = value;
        this.set = true;
        for (r<? super T> observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    /**
     * The owner's lifecycle is started by the time the main thread's current message is done: then the
     * observer gets the current value, and each new one.
     */
    public void a(Object owner, r<? super T> observer) {
        observers.add(observer);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (set) {
                observer.a(value);
            }
        });
    }
}
