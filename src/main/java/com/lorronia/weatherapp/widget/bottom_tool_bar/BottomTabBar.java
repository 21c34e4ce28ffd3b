/*
 * Builds a vertical bar of three stacked parts: a weighted FrameLayout with the id
 * bottom_tab_content that hosts the tab fragments, a one-pixel divider, and a 56dp row of tabs.
 * The bar is configured through chained builder calls. init must supply the FragmentManager before
 * changeTab runs, because changeTab opens a transaction on it. addTabItem appends to three
 * parallel lists and one tab view, all at the same index. Selecting a tab restyles every tab, adds
 * or shows the chosen fragment under its class name as tag, hides the others, commits, and then
 * calls the listener.
 */
package com.lorronia.weatherapp.widget.bottom_tool_bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorronia.weatherapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs with their own fragment container above them. Each tab names a Fragment class; the
 * first time a tab is shown its fragment is created and added, after that it is only shown, and
 * the other tabs' fragments are hidden. The selected tab shows its selected icon and colour.
 */
public class BottomTabBar extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(int position, String name);
    }

    private FragmentManager mFragmentManager;
    private final FrameLayout mContainer;
    private final View mDivider;
    private final LinearLayout mTabLayout;
    private final List<String> mNames = new ArrayList<>();
    /**
     * Each entry is {selectIcon, unSelectIcon}; changeTab takes index 0 for the selected tab and
     * index 1 for every other tab.
     */
    private final List<int[]> mIcons = new ArrayList<>();
    private final List<Class<? extends Fragment>> mClasses = new ArrayList<>();
    private int mSelectColor = Color.BLACK;
    private int mUnSelectColor = Color.GRAY;
    private OnTabChangeListener mListener;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        mContainer.setId(R.id.bottom_tab_content);
        // Height 0 with weight 1 gives the container whatever height the divider and the tab row
        // leave.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mTabLayout = new LinearLayout(context);
        mTabLayout.setBackgroundColor(Color.WHITE);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public BottomTabBar setChangeColor(int selectColor, int unSelectColor) {
        this.mSelectColor = selectColor;
        this.mUnSelectColor = unSelectColor;
        return this;
    }

    public BottomTabBar addTabItem(String name, int selectIcon, int unSelectIcon, Class<? extends Fragment> fragmentClass) {
        // The index is read before anything is added, so it equals the tab's child index in
        // mTabLayout and its index in all three lists; changeTab depends on that alignment.
        final int position = mNames.size();
        mNames.add(name);
        mIcons.add(new int[]{selectIcon, unSelectIcon});
        mClasses.add(fragmentClass);

        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(unSelectIcon);
        item.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // New tabs start unselected; a colour passed to setChangeColor after this call reaches
        // existing tabs only on the next changeTab.
        text.setTextColor(mUnSelectColor);
        item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(position);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the row.
        mTabLayout.addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public BottomTabBar isShowDivider(boolean showDivider) {
        mDivider.setVisibility(showDivider ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Selects the tab at position (ignored when out of range), shows its fragment and tells the
     * listener.
     */
    public BottomTabBar changeTab(int position) {
        if (position < 0 || position >= mNames.size()) {
            return this;
        }
        // This throws if init was never called, because mFragmentManager is still null.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mNames.size(); i++) {
            boolean selected = i == position;
            LinearLayout item = (LinearLayout) mTabLayout.getChildAt(i);
            ((ImageView) item.getChildAt(0)).setImageResource(mIcons.get(i)[selected ? 0 : 1]);
            ((TextView) item.getChildAt(1)).setTextColor(selected ? mSelectColor : mUnSelectColor);
            item.setSelected(selected);
            // The class name serves as the tag, so a later call can find the fragment already
            // added instead of creating a second one.
            String tag = mClasses.get(i).getName();
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (selected && fragment == null) {
                try {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // rethrown unchecked and names the class.
                    fragment = mClasses.get(i).newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot create " + mClasses.get(i), e);
                }
                transaction.add(R.id.bottom_tab_content, fragment, tag);
            } else if (selected) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a tab change after the state has been saved go through
        // instead of throwing, but that change is not kept in the saved state.
        transaction.commitAllowingStateLoss();
        // The listener fires even when the chosen tab was already the selected one.
        if (mListener != null) {
            mListener.onTabChange(position, mNames.get(position));
        }
        return this;
    }
}
