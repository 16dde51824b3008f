// Stand-in for com.ortiz.touchview.TouchImageView (not served): a plain ImageView, no pinch zoom (no caller uses it).
package com.ortiz.touchview;

import android.content.Context;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }
}
