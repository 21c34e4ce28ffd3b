/*
 * Shows the user's saved cities in a swipe-to-delete list and lets them remove cities from it.
 * initDatas creates the list presenter and requests the list, then creates the delete presenter
 * and attaches the adapter. Both presenters report back through the success and failure methods
 * that this activity implements. A delete first rewrites the stored current-city preferences and
 * then asks the delete presenter. On success it posts "updateDelCity" on EventBus and fetches the
 * list again, refilling myCityList in place.
 */
package com.lorronia.weatherapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.adapter.EditCityAdapter;
import com.lorronia.weatherapp.base.BaseAppCompatActivity;
import com.lorronia.weatherapp.db.dao.CityDao;
import com.lorronia.weatherapp.entity.DelCityCallback;
import com.lorronia.weatherapp.entity.MyCityListCallback;
import com.lorronia.weatherapp.model.OnItemClickListener;
import com.lorronia.weatherapp.presenter.DelMyCityPresenter;
import com.lorronia.weatherapp.presenter.IDelMyCityPresenter;
import com.lorronia.weatherapp.presenter.IMyCityListPresenter;
import com.lorronia.weatherapp.presenter.MyCityPresenter;
import com.lorronia.weatherapp.utils.SPUtil;
import com.lorronia.weatherapp.utils.ToastUtils;
import com.lorronia.weatherapp.widget.DeleteRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditCiytActivity extends BaseAppCompatActivity implements IDelMyCityPresenter, IMyCityListPresenter {
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.icon_add)
    ImageView iconAdd;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.rv_city)
    DeleteRecyclerView rvCity;
    private MyCityPresenter myCityPresenter;
    private EditCityAdapter editCityAdapter;
    /**
     * Handed to the adapter when it is built and afterwards only cleared and refilled, never
     * reassigned, so the reference the adapter received is the one that gets updated.
     */
    private List<MyCityListCallback.DataBean> myCityList=new ArrayList<>();
    private DelMyCityPresenter delMyCityPresenter;
    private CityDao cityDao;


    @Override
    protected boolean setTransparencyBar() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_city;
    }

    @Override
    protected void initViews() {
        rvCity.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(linearLayoutManager);
    }

    private void initAdapter() {
        // Guard so the adapter and the item listener are created and attached at most once,
        // however often this runs.
        if (editCityAdapter == null){
            editCityAdapter = new EditCityAdapter(myCityList);

            rvCity.setOnItemClickListener(new OnItemClickListener() {//单击和删除逻辑可以自己处理
                @Override
                public void onItemClick(View view, int position) {

                }

                @Override
                public void onDeleteClick(View view, int position) {
                    // A delete needs at least two cities; with one left, a toast asks the user to
                    // keep at least one place and nothing is deleted.
                    if (myCityList.size()>1){
                        // Resets the current selection to index 0 and points the stored current
                        // city id at a city that survives the delete. For [A, B, C], deleting A at
                        // position 0 stores B's id, while deleting C at position 2 stores A's id.
                        SPUtil.put(getApplicationContext(),"curPosition",0);
                        if (position==0){
                            SPUtil.put(getApplicationContext(),"curCityid",""+myCityList.get(1).getCityid());
                        }else {
                            SPUtil.put(getApplicationContext(),"curCityid",""+myCityList.get(0).getCityid());
                        }

                        // The city id and status come from the tapped row; myCityList is not
                        // touched here and changes only when the list is fetched again after
                        // delCitySuccess.
                        delMyCityPresenter.delMyCity(myCityList.get(position).getCityid(), myCityList.get(position).getStatus());
                    }else {
                        ToastUtils.showShortToast(getApplicationContext(),"请至少保留一个地点");
                    }


                }

            });

            rvCity.setAdapter(editCityAdapter);
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initDatas() {
        // Passing this activity as the callback target is what routes results to
        // getMyCityListSuccess/Fail and delCitySuccess/Fail.
        myCityPresenter=new MyCityPresenter(getApplicationContext(),this);
        myCityPresenter.getMyCityList();
        delMyCityPresenter = new DelMyCityPresenter(getApplication(),this);
        initAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the bus drops its reference to this activity
        // when it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives String events on the main thread, including the "updateDelCity" this activity posts
     * itself, but takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(String event) {

    }

    /**
     * Both title icons arrive here through the binding class: back closes the screen, and add has
     * no action.
     */
    @OnClick({R.id.icon_back, R.id.icon_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_add:

                break;
            default:
                break;
        }
    }

    @Override
    public void delCitySuccess(DelCityCallback delCityCallback) {
        // Tells other String subscribers that a city was removed, then re-requests the list so the
        // rows match the remaining cities.
        EventBus.getDefault().post("updateDelCity");
        myCityPresenter.getMyCityList();
    }

    @Override
    public void delCityFail(String msg) {
        ToastUtils.showShortToast(getApplicationContext(),msg);
    }

    @Override
    public void getMyCityListSuccess(MyCityListCallback myCityListCallback) {
        // Clears and then refills the shared list with the callback's data in its given order, and
        // redraws every row, since positions may shift after a delete.
        myCityList.clear();
        List<MyCityListCallback.DataBean> myListData=new ArrayList<>();
        for (MyCityListCallback.DataBean myCity : myCityListCallback.getData()) {
            myListData.add(myCity);
        }
        myCityList.addAll(myListData);
        editCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCityListFail(String msg) {
        ToastUtils.showShortToast(getApplicationContext(),msg);
    }


}
