/*
 * Fetches "history today" entries for a date through HistoryTodayModel. It hands the entity or the
 * failure reason to the IHistoryTodayPresenter given at construction, without inspecting either.
 */
package com.lorronia.weatherapp.presenter;

import android.content.Context;

import com.lorronia.weatherapp.base.BasePresenter;
import com.lorronia.weatherapp.entity.HistoryTodayEntity;
import com.lorronia.weatherapp.model.HistoryTodayModel;
import com.lorronia.weatherapp.model.IHistoryTodayModel;

import java.text.ParseException;

public class HistoryTodayPresenter extends BasePresenter implements IHistoryTodayModel {
    private HistoryTodayModel historyTodayModel;
    private IHistoryTodayPresenter iHistoryTodayPresenter;
    private Context context;

    public HistoryTodayPresenter(Context context, IHistoryTodayPresenter iHistoryTodayPresenter) {
        super(context);
        this.iHistoryTodayPresenter=iHistoryTodayPresenter;
        this.context=context;
        historyTodayModel=new HistoryTodayModel(context,this);
    }
    /**
     * date is passed to the model unchanged, with no parsing or check here; the result arrives
     * later via the two callbacks below.
     */
    public void getHistoryToday(String date){
        historyTodayModel.start(date);
    }

    @Override
    public void getHistoryTodaySuccess(HistoryTodayEntity historyTodayEntity) throws ParseException {
        // A ParseException raised by the caller's handler propagates back into the model.
        iHistoryTodayPresenter.getHistoryTodaySuccess(historyTodayEntity);
    }

    @Override
    public void getHistoryTodayFail(String reison) {
        iHistoryTodayPresenter.getHistoryTodayFail(reison);
    }
}
