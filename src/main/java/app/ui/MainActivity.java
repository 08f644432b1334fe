package app.ui;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.device.DeviceCallback;
import app.ui.device.ScanFragment;
import app.ui.device.StatusFragment;
import app.ui.device.TabPagerAdapter;

import com.eg4.monitor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen: the status and cells tabs, with the device picker opened over them.
 */
public final class MainActivity extends b.k.d.e_2 implements DeviceCallback {
    public TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.b.a.a_2.a_3.a.a(getApplication());
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.view_pager);
        this.pagerAdapter = new TabPagerAdapter(this, g());
        viewPager.setAdapter(this.pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        ScanFragment scanFragment = new ScanFragment();
        scanFragment.listener = this;
        scanFragment.a(g(), "scan");
    }

    /**
     * The picked device goes to the view model that both tabs share, which asks it for data.
     */
    @Override
    public void onDeviceSelected(d.b.a.d.b_2 device) {
        ((StatusFragment) this.pagerAdapter.fragments.get(0)).viewModel.connect(device);
    }
}
