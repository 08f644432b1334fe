/*
 * String resource ids for the tab titles, indexed by the same positions as TabPagerAdapter's
 * fragment list.
 */
package app.ui.device;

import com.eg4.monitor.R;

public final class TabTitles {
    public static final Integer[] titles = (new Integer[]{R.string.main_tab_title, R.string.info_tab_title});
}
