/*
 * Supplies two tab pages. Page fragments, their count and their titles all come from
 * position-ordered data, and the fragment list matches TabTitles.titles: position 0 is
 * StatusFragment with main_tab_title and 1 is InfoFragment with info_tab_title.
 */
package app.ui.device;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.k.d.r;
import b.k.d.w;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TabPagerAdapter extends w {
    public final Context context;
    public final List<Fragment> fragments;

    public TabPagerAdapter(Context context, r fm) {
        super(fm);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (fm == null) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            throw null;
        } else {
            this.context = context;
            // The fragments are created once here, so c() hands back the same two instances on
            // every call.
            this.fragments = e.h.a_2.a(new Fragment[]{new StatusFragment(),
                    new InfoFragment()});
        }
    }

    @Override
    public Fragment c(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int a() {
        return this.fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        // Positions above 1 throw, because titles has only two entries.
        return this.context.getString(TabTitles.titles[position]);
    }
}
