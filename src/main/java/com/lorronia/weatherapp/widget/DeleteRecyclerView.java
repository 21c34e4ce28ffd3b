/*
 * Swipe handling is split between two places. dispatchTouchEvent records the row under the finger
 * on each ACTION_DOWN and closes any other open row. isSwipe, shared by onInterceptTouchEvent and
 * onTouchEvent, decides once per gesture whether it is a sideways drag. Click listeners are set on
 * each row as it is attached, and mOpenLayout is the state shared by the touch and click paths.
 */
package com.lorronia.weatherapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronia.weatherapp.R;
import com.lorronia.weatherapp.model.OnItemClickListener;

/**
 * List whose rows slide left to reveal a delete button. A row layout holds item_layout, a
 * horizontal LinearLayout whose last child is the fixed-width item_delete button, laid out past the
 * right edge. A sideways drag scrolls item_layout by up to the button's width; on release it opens
 * fully when dragged past half that width, else it closes. Tapping item_delete closes the row and
 * calls onDeleteClick; tapping a closed row calls onItemClick, tapping an open one closes it. Only
 * one row stays open.
 */
public class DeleteRecyclerView extends RecyclerView {

    private OnItemClickListener mListener;
    private final int mTouchSlop;
    private View mItemLayout;
    private View mDelete;
    /**
     * The one row left open, or null; a new touch on another row, or a tap on this one, closes it.
     */
    private View mOpenLayout;
    /**
     * The down point decides whether a swipe starts; mLastX is the previous move's x, so each move
     * scrolls by its own distance.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mSwiping;

    public DeleteRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Rows are recycled, so on every attach the row is scrolled back to closed and its
        // listeners are set again for this child.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View child) {
                final View layout = child.findViewById(R.id.item_layout);
                if (layout != null) {
                    layout.scrollTo(0, 0);
                }
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, since it can change after the row was
                        // attached.
                        int position = getChildAdapterPosition(child);
                        // A tap on an open row only closes it and is not reported as an item
                        // click.
                        if (layout != null && layout.getScrollX() != 0) {
                            closeOpenRow();
                        } else if (mListener != null && position != NO_POSITION) {
                            mListener.onItemClick(v, position);
                        }
                    }
                });
                View delete = child.findViewById(R.id.item_delete);
                if (delete != null) {
                    delete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getChildAdapterPosition(child);
                            if (layout != null) {
                                layout.scrollTo(0, 0);
                            }
                            // The row was just closed, so it is no longer the open one.
                            mOpenLayout = null;
                            if (mListener != null && position != NO_POSITION) {
                                mListener.onDeleteClick(v, position);
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private void closeOpenRow() {
        if (mOpenLayout != null) {
            mOpenLayout.scrollTo(0, 0);
            mOpenLayout = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = e.getX();
            mDownY = e.getY();
            mSwiping = false;
            // A down on empty space leaves mItemLayout null, so isSwipe never starts a swipe for
            // that gesture.
            View row = findChildViewUnder(e.getX(), e.getY());
            mItemLayout = row == null ? null : row.findViewById(R.id.item_layout);
            mDelete = row == null ? null : row.findViewById(R.id.item_delete);
            if (mOpenLayout != null && mOpenLayout != mItemLayout) {
                closeOpenRow();
            }
        }
        // Always passed on, so normal scrolling and row clicks still work when no swipe starts.
        return super.dispatchTouchEvent(e);
    }

    /**
     * A move wider than the touch slop and more sideways than vertical starts a swipe.
     */
    private boolean isSwipe(MotionEvent e) {
        // The check runs until a swipe starts, and mSwiping then stays true until ACTION_UP or
        // ACTION_CANCEL. With a slop of 8px, a move of dx = -20, dy = 5 starts a swipe; dx = 10,
        // dy = 15 does not.
        if (!mSwiping && e.getActionMasked() == MotionEvent.ACTION_MOVE && mItemLayout != null && mDelete != null) {
            float dx = e.getX() - mDownX;
            mSwiping = Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY);
        }
        return mSwiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Once a swipe starts, the list takes the gesture over from the row, so the row's click
        // does not fire.
        return isSwipe(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isSwipe(e)) {
            return super.onTouchEvent(e);
        }
        int width = mDelete.getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX: width 200, scrollX 50, mLastX 300 and x
                // 280 give 70, which is then clamped to 0..width.
                int x = (int) (mItemLayout.getScrollX() + mLastX - e.getX());
                mItemLayout.scrollTo(Math.max(0, Math.min(width, x)), 0);
                mLastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only strictly more than half opens the row: with width 200, a scrollX of 101
                // opens and 100 closes.
                boolean open = mItemLayout.getScrollX() > width / 2;
                mItemLayout.scrollTo(open ? width : 0, 0);
                mOpenLayout = open ? mItemLayout : null;
                mSwiping = false;
                break;
            default:
                break;
        }
        return true;
    }
}
