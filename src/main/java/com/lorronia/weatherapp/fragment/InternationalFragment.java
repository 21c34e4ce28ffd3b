/*
 * Shows a tab row above a pager, with one page per title in a string array. Each page is a new
 * TabContentFragment given its position. The tab row is wired to the pager after the adapter is
 * set, so the tab labels come from getPageTitle.
 */
package com.lorronia.weatherapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BaseFragment;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * 国际: one TabContentFragment page per title of the international_tabs array, switched by the
 * tab row above the pager.
 */
public class InternationalFragment extends BaseFragment {

    @Override
    protected String setPageName() {
        return "国际";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by super.onCreateView is ignored; this method returns its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_international, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        // Final so the anonymous adapter can read it. Its length sets the page count, so three
        // titles give positions 0 to 2.
        final String[] titles = getResources().getStringArray(R.array.international_tabs);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Pages live in this fragment's child manager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // only the shown page is resumed and the others stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so each page keeps its instance once created.
                return new TabContentFragment(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        return view;
    }
}
