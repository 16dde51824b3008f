// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (not served): a ViewGroup whose main
// (second) child is dragged left to reveal the secondary (first) child at the right edge; open()/close().
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    /**
     * This package-private single callback stands in for the library's public SwipeListener, which
     * has separate opened, closed and slide calls; nothing here reports slide offsets.
     */
    interface Listener {
        void stateChanged(SwipeRevealLayout layout, boolean open);
    }

    private final ViewDragHelper m_dragHelper;
    private boolean m_open;
    Listener m_listener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * Attributes only reach ViewGroup here, so the drag-edge and mode attributes the library reads
     * have no effect: the main child always slides left over a secondary view pinned at the right.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mainView();
            }

            @Override
            public void onViewCaptured(View child, int pointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                moveTo(xvel < 0 || (xvel == 0 && -child.getLeft() > revealWidth() / 2), true);
            }
        });
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    public boolean isOpened() {
        return m_open;
    }

    private View mainView() {
        return getChildAt(1);
    }

    private int revealWidth() {
        return getChildAt(0).getMeasuredWidth();
    }

    private void moveTo(boolean open, boolean animation) {
        boolean changed = open != m_open;
        m_open = open;
        View main = mainView();
        int left = open ? -revealWidth() : 0;
        if (animation && m_dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            m_dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
        }
        if (changed && m_listener != null) {
            m_listener.stateChanged(this, open);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View secondary = getChildAt(0);
        View main = mainView();
        secondary.layout(r - l - secondary.getMeasuredWidth(), 0, r - l, secondary.getMeasuredHeight());
        int left = m_open ? -revealWidth() : 0;
        main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return m_dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        m_dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (m_dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
