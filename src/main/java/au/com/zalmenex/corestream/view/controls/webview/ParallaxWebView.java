package au.com.zalmenex.corestream.view.controls.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

// A WebView with a native header view over the top of the page (card image or event map).
// The page is padded at the top by topPadding x width (CSS padding-top %, injected by the card fragments);
// the header is sized to that padding and scrolls away with parallax (slower, fading) as the page scrolls.
public class ParallaxWebView extends WebView {

    static final float kParallaxFactor = 0.5f;

    View m_headerView;
    float m_topPadding;

    public ParallaxWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView, float topPadding) {
        m_headerView = headerView;
        m_topPadding = topPadding;
        sizeHeader(getWidth());
        moveHeader(getScrollY());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeHeader(w);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        moveHeader(t);
    }

    void moveHeader(int t) {
        if (m_headerView == null) { return; }

        m_headerView.setTranslationY(-t * kParallaxFactor);
        int height = m_headerView.getHeight();
        m_headerView.setAlpha(height > 0 ? Math.max(0f, 1f - (float) t / height) : 1f);
    }

    // the header is as tall as the page's top padding
    void sizeHeader(int width) {
        if (m_headerView == null || width <= 0 || m_topPadding <= 0) { return; }

        ViewGroup.LayoutParams params = m_headerView.getLayoutParams();
        int height = (int) (width * m_topPadding);
        if (params != null && params.height != height) {
            params.height = height;
            m_headerView.setLayoutParams(params);
        }
    }
}
