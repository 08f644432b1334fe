// Stands in for AndroidX's ViewPager: one page of its adapter shown at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.k.d.w;

public class ViewPager extends FrameLayout {
    private w adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub creates every page at once, whereas AndroidX's ViewPager creates only the pages
     * near the current one.
     */
    public void setAdapter(w adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            FrameLayout page = new FrameLayout(getContext());
            addView(page);
            adapter.a(page, position);
        }
        setCurrentItem(0);
    }

    public w getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        current = item;
        for (int position = 0; position < getChildCount(); position++) {
            getChildAt(position).setVisibility(position == item ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
