/*
 * Shows a four-column grid of life-service entries and opens a web page for the one the user taps.
 * onCreateView inflates and binds the layout, then calls initView to set up the settings button
 * and the grid, then calls initData to attach the adapter and ask MoreLifeServerPresenter for the
 * list, with this fragment as the callback. getLifeServerListSuccess then refills the shared entry
 * list and tells the adapter to redraw.
 */
package com.lorronia.weatherapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.activity.ServerWebActivity;
import com.lorronia.weatherapp.activity.SettingActivity;
import com.lorronia.weatherapp.adapter.MoreLifeServerAdapter;
import com.lorronia.weatherapp.base.BaseFragment;
import com.lorronia.weatherapp.entity.LifeServerEntity;
import com.lorronia.weatherapp.presenter.IMoreLifeServerPresenter;
import com.lorronia.weatherapp.presenter.MoreLifeServerPresenter;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 生活服务Fragment
 */

public class MoreFragment extends BaseFragment implements IMoreLifeServerPresenter {


    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.rel_title_server)
    RelativeLayout relTitleServer;
    @BindView(R.id.rv_server)
    RecyclerView rvServer;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.icon_add)
    TextView iconAdd;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    /**
     * This same list object is passed to the adapter's constructor and read by position in the
     * item-click handler. It is only cleared and refilled, never reassigned.
     */
    private List<LifeServerEntity> lifeServerEntityList = new ArrayList<>();
    private MoreLifeServerAdapter moreLifeServerAdapter;

    private MoreLifeServerPresenter moreLifeServerPresenter;

    @Override
    protected String setPageName() {
        return "更多";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
        // Binding must happen before initView and initData, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {

        iconAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the title-bar text opens SettingActivity from the application context.
                startActivity(new Intent(getActivity().getApplicationContext(), SettingActivity.class));
            }
        });

        rvServer.setNestedScrollingEnabled(false);
        // The span count is 4, so ten entries lay out as rows of 4, 4 and 2.
        GridLayoutManager moreLifeManager = new GridLayoutManager(getActivity().getApplicationContext(), 4);
        rvServer.setLayoutManager(moreLifeManager);

    }

    private void initData() {

        // The adapter is built only once per fragment instance; later calls hand it to the new grid.
        if (moreLifeServerAdapter == null) {
            moreLifeServerAdapter = new MoreLifeServerAdapter(R.layout.item_more_life, lifeServerEntityList);
            moreLifeServerAdapter.bindToRecyclerView(rvServer);
            moreLifeServerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The extras carry the tapped entry's name and URL under "curLifeName" and
                    // "curLifeUrl". The position indexes lifeServerEntityList directly.
                    Intent intent = new Intent(getActivity(), ServerWebActivity.class);
                    intent.putExtra("curLifeName", lifeServerEntityList.get(position).getName());
                    intent.putExtra("curLifeUrl", lifeServerEntityList.get(position).getUrl());
                    startActivity(intent);
                }
            });
        }
        rvServer.setAdapter(moreLifeServerAdapter);

        // A new presenter is built on each initData call, so every view creation requests the list
        // again.
        moreLifeServerPresenter = new MoreLifeServerPresenter(getActivity(), MoreFragment.this);
        moreLifeServerPresenter.getLifeServerList();

    }

    @Override
    public void getLifeServerListSuccess(List<LifeServerEntity> lifeServerEntityList) {

        // The parameter shadows the field, so this. is needed to reach the fragment's list.
        // Clearing first means a repeated result replaces the entries instead of appending to
        // them.
        this.lifeServerEntityList.clear();
        this.lifeServerEntityList.addAll(lifeServerEntityList);
        moreLifeServerAdapter.notifyDataSetChanged();

    }

    /**
     * A failure leaves the grid showing whatever entries it last held.
     */
    @Override
    public void getLifeServerListFail(String error) {

    }
}
