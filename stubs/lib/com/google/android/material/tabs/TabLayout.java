// Stands in for Material's TabLayout: a row of the pager's page titles; a click shows that page.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int position = 0; position < pager.getAdapter().a(); position++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().a(position));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int page = position;
            tab.setOnClickListener(view -> {
                pager.setCurrentItem(page);
                select(page);
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.getCurrentItem());
    }

    /** The selected tab is dark with white text, the others light with dark text. */
    private void select(int page) {
        for (int position = 0; position < getChildCount(); position++) {
            TextView tab = (TextView) getChildAt(position);
            tab.setSelected(position == page);
            tab.setBackgroundColor(position == page ? Color.rgb(21, 101, 192) : Color.rgb(227, 242, 253));
            tab.setTextColor(position == page ? Color.WHITE : Color.rgb(33, 33, 33));
        }
    }
}
