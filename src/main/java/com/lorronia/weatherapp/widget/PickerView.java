package com.lorronia.weatherapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: the checked item sits in the middle, two neighbours on each side fade out.
 * A vertical drag moves the wheel one item per item height; on release it snaps to the nearest.
 */
public class PickerView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFAAAAAA;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentPosition;
    /**
     * Drag offset of the middle item in px; positive moves the wheel down.
     */
    private float mMoveLen;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mDataList = data;
        mCurrentPosition = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Puts the item at this position in the middle; positions outside the list are ignored.
     */
    public void setChecked(int position) {
        if (position >= 0 && position < mDataList.size()) {
            mCurrentPosition = position;
            mMoveLen = 0;
            invalidate();
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private float itemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float middle = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = mCurrentPosition + i;
            if (position < 0 || position >= mDataList.size()) {
                continue;
            }
            float y = middle + mMoveLen + i * itemHeight;
            // 0 in the middle, 1 at the edge: text shrinks and fades towards the edges
            float distance = Math.min(1f, Math.abs(y - middle) / middle);
            mPaint.setTextSize(itemHeight * (0.55f - 0.2f * distance));
            mPaint.setColor(i == 0 ? SELECTED_COLOR : NORMAL_COLOR);
            mPaint.setAlpha((int) (255 * (1 - 0.7f * distance)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mDataList.get(position), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                float itemHeight = itemHeight();
                while (mMoveLen > itemHeight / 2 && mCurrentPosition > 0) {
                    mCurrentPosition--;
                    mMoveLen -= itemHeight;
                }
                while (mMoveLen < -itemHeight / 2 && mCurrentPosition < mDataList.size() - 1) {
                    mCurrentPosition++;
                    mMoveLen += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
