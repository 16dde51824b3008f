/*
 * Shares vertical drags with a nested-scrolling parent around the WebView's own scrolling. On each
 * MOVE the drag is first offered to the parent. The WebView then scrolls through its normal touch
 * handling on a copy of the event. Any distance the page did not use is passed back to the parent.
 * m_nestedOffsetY adds up how far the view itself has moved on screen during the gesture. Each
 * event copy is shifted by it so the WebView sees steady coordinates.
 */
package au.com.zalmenex.corestream.view.controls.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

// A WebView that takes part in nested scrolling, so a CoordinatorLayout parent (e.g. an AppBarLayout header) scrolls with the page
public class NestedWebView extends WebView {

    private final int[] m_consumed = new int[2];
    private final int[] m_offset = new int[2];
    private int m_lastY;
    private int m_nestedOffsetY;

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A copy is adjusted instead of the caller's event, and recycled at the end.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            m_nestedOffsetY = 0;
        }
        int y = (int) ev.getY();
        event.offsetLocation(0, m_nestedOffsetY);
        boolean result;
        if (action == MotionEvent.ACTION_DOWN) {
            m_lastY = y;
            startNestedScroll(SCROLL_AXIS_VERTICAL);
            result = super.onTouchEvent(event);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Positive dy means the finger moved up, which scrolls the page toward its end.
            int dy = m_lastY - y;
            // let the parent scroll first, then this view, then hand the rest back to the parent
            if (dispatchNestedPreScroll(0, dy, m_consumed, m_offset)) {
                dy -= m_consumed[1];
                event.offsetLocation(0, -m_offset[1]);
                m_nestedOffsetY += m_offset[1];
            }
            m_lastY = y - m_offset[1];
            int oldScrollY = getScrollY();
            result = super.onTouchEvent(event);
            // The page's own scroll for this event. dy minus this is the unused part handed to the
            // parent.
            int scrolled = getScrollY() - oldScrollY;
            if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, m_offset)) {
                event.offsetLocation(0, m_offset[1]);
                m_nestedOffsetY += m_offset[1];
                m_lastY -= m_offset[1];
            }
        } else {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Ends the nested scroll that was started on ACTION_DOWN.
                stopNestedScroll();
            }
            result = super.onTouchEvent(event);
        }
        event.recycle();
        return result;
    }
}
