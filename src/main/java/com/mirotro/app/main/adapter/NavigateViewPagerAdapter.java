/*
 * Serves fragments to a pager in the order addFragment stored them; getItem returns the fragment
 * at that index and getCount returns the list size.
 */
package com.mirotro.app.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部导航的页面适配器：按 addFragment 的顺序排列页面，须在 setAdapter 之前添加完
 */
public class NavigateViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public NavigateViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance each time; a position not below getCount throws
        // IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
