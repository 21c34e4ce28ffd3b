/*
 * Lets an adapter report taps on a row or its delete button.
 */
package com.lorronia.weatherapp.model;

import android.view.View;

/**
 * Adapter监听接口
 */

public interface OnItemClickListener {
    void onItemClick(View view, int position);   //点击item
    void onDeleteClick(View view, int position); //点击删除按钮
}
