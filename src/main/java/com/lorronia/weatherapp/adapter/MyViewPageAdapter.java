/*
 * Supplies ViewPager pages built from a list of titles: each page is a single-line, vertically
 * centred TextView that shows its title and is capped at 300 pixels wide, and the same string
 * serves as the page title.
 */
package com.lorronia.weatherapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyViewPageAdapter extends PagerAdapter {

    private Context context;
    private List<String> titles;

    public MyViewPageAdapter(Context context, List<String> titles) {


        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.setText(titles.get(position));
        textView.setGravity(Gravity.CENTER_VERTICAL);

        textView.setMaxWidth(300);
        textView.setSingleLine();

        container.addView(textView);

        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the TextView added in instantiateItem, so removing it undoes that call.
        container.removeView((View) object);
    }




    /**
     * 页面标题显示
     */
    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }


}
