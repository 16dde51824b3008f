/*
 * A Google Maps MapView that ties its height to its measured width by a ratio read from XML, 4:3
 * unless set. Every constructor, including the one taking GoogleMapOptions, ends in init, which
 * reads the ratio. onMeasure then applies it after the normal measure pass.
 */
package au.com.zalmenex.corestream.view.controls.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import au.com.zalmenex.corestream.R;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

public class AspectRatioMapView extends MapView {


    public AspectRatioMapView(Context context) {
        super(context);
        init(context, null);
    }

    public AspectRatioMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AspectRatioMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public AspectRatioMapView(Context context, GoogleMapOptions googleMapOptions) {
        super(context, googleMapOptions);
        // Built from code with no attributes, so the 4:3 defaults apply.
        init(context, null);

    }


    private int m_aspectRatioWidth;
    private int m_aspectRatioHeight;

    private void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioMapView);
        // Styleable index 1 supplies the width part and index 0 the height part.
        m_aspectRatioWidth = a.getInt(1, 4);
        m_aspectRatioHeight = a.getInt(0, 3);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Height is the width times the height part over the width part, truncated: a width of 720
        // px at 4:3 gives 540 px.
        setMeasuredDimension(width, width * m_aspectRatioHeight/m_aspectRatioWidth);
    }

}
