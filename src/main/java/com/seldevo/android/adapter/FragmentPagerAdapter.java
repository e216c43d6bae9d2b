/*
 * Shows a list of fragments as ViewPager pages by attaching each fragment's own view to the pager
 * instead of placing the fragment in a container. Each page is keyed by that view, and a fragment
 * stays added after its view is removed, so only the view moves in and out of the pager.
 */
package com.seldevo.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.seldevo.android.base.BaseFragment;

import java.util.ArrayList;

public class FragmentPagerAdapter extends PagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentPagerAdapter(ArrayList<BaseFragment> fragments, FragmentManager fm) {
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 如果fragment还没有added
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getName());
            ft.commitAllowingStateLoss();
            // Runs the add at once so the fragment's view exists before getView is read below.
            fragmentManager.executePendingTransactions();
        }
        View view = fragment.getView();
        // A view that is already in the pager is not added again.
        if (view.getParent() == null) {
            container.addView(view); // 为viewpager增加布局
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView()); // 移除viewpager的布局
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
