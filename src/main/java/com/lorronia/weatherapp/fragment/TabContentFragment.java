/*
 * Shows one tab's content as a four-column grid of eight placeholder items, each labelled with the
 * tab index and the item position and drawn with the launcher icon. The index comes in through the
 * constructor and is also stored in the arguments. onCreateView reads it back before initView
 * builds the list, so the labels stay right when the page is rebuilt through the empty
 * constructor.
 */
package com.lorronia.weatherapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.adapter.TabItemAdapter;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.entity.TabItemEntity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;

/**
 * Tab的内容部分
 */

public class TabContentFragment extends BaseFragment {

    /**
     * Looked up in onCreateView just before initView runs. initView dereferences it, so initView
     * must not be called before a view exists.
     */
    RecyclerView tabContentRecyclerView;

    private ArrayList<TabItemEntity> tabItemEntities;
    private TabItemAdapter tabItemAdapter;
    public int curIndex = 0;

    /**
     * Used when the system rebuilds the page; the index then comes from the arguments.
     */
    public TabContentFragment() {
    }

    /**
     * index is only used to label the items, so each tab's cells read "index-0" to "index-7". It is
     * kept in the arguments too.
     */
    public TabContentFragment(int index){
        curIndex = index;
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The argument value replaces the field. Without this, a page rebuilt through the empty
        // constructor would label every item with index 0.
        if (getArguments() != null) {
            curIndex = getArguments().getInt("index");
        }
        View view = inflater.inflate(R.layout.fragment_tab_content, container, false);
        tabContentRecyclerView = view.findViewById(R.id.tab_content_recycler_view);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        initView();
        return view;
    }

    public void initView(){
        tabContentRecyclerView.setNestedScrollingEnabled(false);
        // Four columns and eight items give exactly two rows: items 0-3 on the first and 4-7 on
        // the second.
        tabContentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // A new list and adapter are built on every onCreateView, so returning to the tab rebuilds
        // the grid instead of reusing the old adapter.
        tabItemEntities = new ArrayList<>();
        for(int i =0;i<8;i++){
            tabItemEntities.add(new TabItemEntity(curIndex+"-"+i, R.mipmap.ic_launcher));
        }
        tabItemAdapter = new TabItemAdapter(tabItemEntities);

        tabContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        tabContentRecyclerView.setAdapter(tabItemAdapter);

    }

    @Override
    protected String setPageName() {
        return "tabItem";
    }
}
