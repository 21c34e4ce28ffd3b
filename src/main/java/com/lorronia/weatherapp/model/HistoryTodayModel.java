/*
 * Fetches "today in history" events for a given date and passes the parsed HistoryTodayEntity to
 * the IHistoryTodayModel listener. Network errors and ParseExceptions thrown by the listener both
 * reach its failure callback.
 */
package com.lorronia.weatherapp.model;

import android.content.Context;

import com.lorronia.weatherapp.base.BaseModel;
import com.lorronia.weatherapp.entity.HistoryTodayEntity;
import com.lorronia.weatherapp.utils.GenericsCallback;
import com.lorronia.weatherapp.utils.HttpUtils;
import com.lorronia.weatherapp.utils.JsonGenericsSerializator;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HistoryTodayModel extends BaseModel {

    private HttpUtils mHttpUtils;
    private IHistoryTodayModel iHistoryTodayModel;
    public HistoryTodayModel(Context mContext,IHistoryTodayModel iHistoryTodayModel) {
        super(mContext);
        this.iHistoryTodayModel = iHistoryTodayModel;
    }
    /**
     * The date string is appended to the query as given, with no encoding or format check. A new
     * HttpUtils is created for every call.
     */
    public void start(String date) {
        mHttpUtils = new HttpUtils();
        String url = "http://v.juhe.cn/todayOnhistory/queryEvent.php?key=YOUR_JUHE_HISTORY_KEY&date="+date;
        Map<String, String> map = new HashMap<>();
        mHttpUtils.get(mActivity, url, map, new GenericsCallback<HistoryTodayEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                iHistoryTodayModel.getHistoryTodayFail(e.getMessage());
            }

            @Override
            public void onResponse(HistoryTodayEntity response, int id) {
                // If the listener's success handler throws ParseException, the same listener then
                // gets a failure call with that message.
                try {
                    iHistoryTodayModel.getHistoryTodaySuccess(response);
                } catch (ParseException e) {
                    e.printStackTrace();
                    iHistoryTodayModel.getHistoryTodayFail(e.getMessage());
                }
            }
        });

    }
}
