/*
 * Backs a ViewPager with fragments the caller builds in advance; the page count is the list's size
 * at the moment of each call.
 */
package com.draletia.product.yichao.ui.system.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the show screen: one fragment of the list per page, in list order.
 */
public class MainAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, and getItem returns these same instances, so the caller creates every
     * page. A change in the list's size must be followed by notifyDataSetChanged before the pager
     * sees it.
     */
    private List<Fragment> mDatas;

    public MainAdapter(FragmentManager fm, List<Fragment> mDatas) {
        super(fm);
        this.mDatas = mDatas;
    }

    @Override
    public Fragment getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
}
