/*
 * An ArrayAdapter whose dropdown rows mark the row at selectedPos with dark bold text and show
 * every other row in grey regular text.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义样式的ArrayAdapter
 */
public class PosIdArrayAdapter extends ArrayAdapter {
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPos is called.
     */
    private int selectedPos;

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public PosIdArrayAdapter(@NonNull Context context, int resource, @NonNull Object[] objects) {
        super(context, resource, objects);
    }

    public PosIdArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);

    }


    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view = super.getDropDownView(position, convertView, parent);
        // The row's root view must be a TextView for this cast to work.
        TextView tv = (TextView) view;
        if (selectedPos == position) {

            tv.setTextColor(0xFF373741

            );
            tv.getPaint().setFakeBoldText(true); //字体加粗
        } else {
            // Dropdown rows are reused, so both colour and boldness are reset here rather than
            // left over from a previously selected row.
            tv.setTextColor(0xFF6D6D6D

            );
            tv.getPaint().setFakeBoldText(false);
        }
        return view;
    }
}
