// Stands in for AndroidX's Fragment (shrunk): the lifecycle steps and fields the app's fragments use.
// b.k.d.r runs the steps; each step but onCreateView and onViewCreated must set F (the super call).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.d.e_2;

public class Fragment {
    public boolean F;
    public View H;
    public LayoutInflater O;
    /** The host activity, set when the fragment is added. */
    public e_2 t;

    /** Create. */
    public void b(Bundle savedInstanceState) {
        F = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Start. */
    public void A() {
        F = true;
    }

    /** Resume. */
    public void z() {
        F = true;
    }

    /** Pause. */
    public void y() {
        F = true;
    }

    /** Destroy the view. */
    public void w() {
        F = true;
    }

    public final e_2 h() {
        return t;
    }

    public final Context k() {
        return t;
    }

    public final String a(int resId) {
        return k().getString(resId);
    }

    /** The owner of the view's lifecycle. */
    public final Fragment r() {
        return this;
    }

    /** The inflater for the fragment's views. */
    public LayoutInflater e(Bundle savedInstanceState) {
        O = LayoutInflater.from(k());
        return O;
    }
}
