// Stands in for AndroidX's FragmentPagerAdapter (shrunk): one fragment a page, added to the page's view.
package b.k.d;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class w {
    private final r manager;

    public w(r manager) {
        this.manager = manager;
    }

    /** The fragment of a page. */
    public abstract Fragment c(int position);

    /** The number of pages. */
    public abstract int a();

    /** The title of a page. */
    public abstract CharSequence a(int position);

    /** Makes the page at position inside its container. */
    public void a(ViewGroup container, int position) {
        manager.a(c(position), container);
    }
}
