/*
 * Supplies a fixed list of service shortcuts, each an icon resource, a label and a web link.
 * getLifeServerList builds the list in code and passes it straight to the view callback given at
 * construction. No model, network or storage is involved, so there is no failure path and the
 * result arrives within the same call.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.LifeServerEntity;

import java.util.ArrayList;
import java.util.List;

public class MoreLifeServerPresenter extends BasePresenter {
    /**
     * View callback that receives the finished list; it must be non-null, since getLifeServerList
     * calls it without a check.
     */
    private IMoreLifeServerPresenter iMoreLifeServerPresenter ;
    private Context context ;

    public MoreLifeServerPresenter(Context context, IMoreLifeServerPresenter iMoreLifeServerPresenter) {
        super(context);
        this.iMoreLifeServerPresenter = iMoreLifeServerPresenter ;
        this.context = context ;
    }

    /**
     * Builds a new list on every call, so the receiver may keep or change it without affecting
     * later calls. The order of the add calls is the order the receiver gets.
     */
    public void getLifeServerList(){
        List<LifeServerEntity> lifeServerEntityList = new ArrayList<>() ;

        // Each entry pairs a mipmap icon with a fixed label and an absolute URL; the URLs carry
        // their own query parameters and are passed on unaltered.
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_zp,"招聘","https://luna.58.com/m/autotemplate?city=gz&creativeid=1&tag=juhe_common_first_zhaopin_common&PGTID=0d200000-0000-34c8-1da8-fbd1b33db65e&ClickID=16")) ;
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_ls,"家装","https://luna.58.com/list.shtml?plat=m&city=gz&cate=jiazhuang&-15=20&tag=juhe_common_first_danche&PGTID=0d200000-0000-3c8a-3262-150551e99cbd&ClickID=7")) ;
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_esc,"二手车","https://luna.58.com/m/autotemplate?city=gz&creativeid=69&tag=juhe_common_first_ershouche&PGTID=0d200000-0000-34c8-1da8-fbd1b33db65e&ClickID=4"));
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_yzhg,"搬家","https://luna.58.com/list.shtml?plat=m&city=gz&cate=banjia&-15=20&tag=juhe_common_first_jianzhi_common&PGTID=0d200000-0000-3c8a-3262-150551e99cbd&ClickID=5")) ;
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_eswp,"二手物品","https://luna.58.com/m/autotemplate?city=gz&creativeid=52&tag=juhe_common_first_ershou_common&PGTID=0d200000-0000-34c8-1da8-fbd1b33db65e&ClickID=6")) ;
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_jz,"家政","https://luna.58.com/m/autotemplate?city=gz&creativeid=4&tag=juhe_common_first_jiazheng_common&PGTID=0d200000-0000-34c8-1da8-fbd1b33db65e&ClickID=14")) ;
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_shfw,"生活服务","https://luna.58.com/m/autotemplate?city=gz&creativeid=3&tag=juhe_common_first_huangye_common&PGTID=0d200000-0000-34c8-1da8-fbd1b33db65e&ClickID=10")) ;
        lifeServerEntityList.add(new LifeServerEntity(R.mipmap.icon_cw,"宠物","http://luna.58.com/list.shtml?plat=m&city=gz&cate=cat&-15=20&psid=null&cid=c9f27ff4-dd45-4a7d-8f0f-6136cadbfc0b")) ;
        // Delivered synchronously on the caller's thread, before getLifeServerList returns.
        iMoreLifeServerPresenter.getLifeServerListSuccess(lifeServerEntityList);
    }
}
