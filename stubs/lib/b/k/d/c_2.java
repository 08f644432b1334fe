// Stands in for AndroidX's DialogFragment (shrunk): a fragment shown in its own dialog.
package b.k.d;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {
    public Dialog g0;
    /** The view is destroyed. */
    public boolean h0;
    private r manager;

    /** Show: added with no container, its view goes into the dialog. */
    public void a(r manager, String tag) {
        this.manager = manager;
        manager.a(this, null);
    }

    /** Dismiss: the fragment is removed, which dismisses the dialog. */
    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager != null) {
            manager.a(this);
            manager = null;
        }
    }

    @Override
    public LayoutInflater e(Bundle savedInstanceState) {
        g0 = new Dialog(k());
        O = g0.getLayoutInflater();
        return O;
    }

    @Override
    public void w() {
        super.w();
        if (g0 != null) {
            h0 = true;
            g0.dismiss();
            g0 = null;
        }
    }
}
