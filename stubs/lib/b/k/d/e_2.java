// Stands in for AndroidX's FragmentActivity (shrunk): view model store, factory and fragment manager.
package b.k.d;

import android.app.Activity;

import b.o.a0;
import b.o.e0;
import b.o.y;

public class e_2 extends Activity {
    private final e0 store = new e0();
    private final r manager = new r(this);

    public e0 d() {
        return store;
    }

    /** The default factory: each model is made by its no-argument constructor. */
    public a0 f() {
        return new a0() {
            @Override
            public <T extends y> T a(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException exception) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, exception);
                }
            }
        };
    }

    /** The fragment manager. */
    public r g() {
        return manager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        manager.a(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.a(2);
    }

    @Override
    protected void onPause() {
        manager.a(1);
        super.onPause();
    }
}
