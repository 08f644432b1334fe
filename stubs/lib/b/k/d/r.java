// Stands in for AndroidX's FragmentManager (shrunk): adds fragments to an activity and runs their
// lifecycle with the activity's.
package b.k.d;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class r {
    private static final int CREATED = 0;
    private static final int STARTED = 1;
    private static final int RESUMED = 2;

    private final e_2 activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state = CREATED;

    public r(e_2 activity) {
        this.activity = activity;
    }

    /** Adds the fragment, its view into the container (or its dialog), and brings it to the activity's state. */
    public void a(Fragment fragment, ViewGroup container) {
        fragment.t = activity;
        fragments.add(fragment);
        step(fragment, () -> fragment.b(null));
        fragment.H = fragment.onCreateView(fragment.e(null), container, null);
        if (fragment.H != null) {
            fragment.onViewCreated(fragment.H, null);
            if (container != null) {
                container.addView(fragment.H);
            } else if (fragment instanceof c_2) {
                ((c_2) fragment).g0.setContentView(fragment.H);
            }
        }
        move(fragment, CREATED, state);
    }

    /** Removes the fragment: paused if resumed, then its view destroyed. */
    public void a(Fragment fragment) {
        if (fragments.remove(fragment)) {
            move(fragment, state, CREATED);
            if (fragment.H != null && fragment.H.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.H.getParent()).removeView(fragment.H);
            }
            step(fragment, fragment::w);
            fragment.H = null;
        }
    }

    /** The activity moved to a new state: each fragment follows. */
    void a(int newState) {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            move(fragment, state, newState);
        }
        state = newState;
    }

    private void move(Fragment fragment, int from, int to) {
        if (from < STARTED && to >= STARTED) {
            step(fragment, fragment::A);
        }
        if (from < RESUMED && to >= RESUMED) {
            step(fragment, fragment::z);
        }
        if (from == RESUMED && to < RESUMED) {
            step(fragment, fragment::y);
        }
    }

    private static void step(Fragment fragment, Runnable call) {
        fragment.F = false;
        call.run();
        if (!fragment.F) {
            throw new IllegalStateException("Fragment " + fragment + " did not call through to super");
        }
    }
}
