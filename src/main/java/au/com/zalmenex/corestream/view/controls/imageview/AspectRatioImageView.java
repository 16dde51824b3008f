/*
 * An image view whose height follows its measured width at a ratio read from XML, 4:3 by default.
 * init reads the two ratio parts once, and onMeasure lets the normal pass size the width, then
 * replaces the height.
 */
package au.com.zalmenex.corestream.view.controls.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import au.com.zalmenex.corestream.R;

public class AspectRatioImageView extends AppCompatImageView {


    public AspectRatioImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private int m_aspectRatioWidth;
    private int m_aspectRatioHeight;

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        // Styleable index 1 gives the width part and index 0 the height part.
        m_aspectRatioWidth = a.getInt(1, 4);
        m_aspectRatioHeight = a.getInt(0, 3);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer arithmetic with the multiply done first: a width of 1080 px at 4:3 gives
        // 1080*3/4 = 810 px, and the height from the normal pass is discarded.
        setMeasuredDimension(width, width * m_aspectRatioHeight/m_aspectRatioWidth);
    }

}
