/*
 * Centers a toolbar's title by taking the first child view found with the title's text, assumed to
 * be a TextView. It centers that view's text, stretches the view to the toolbar's full width and
 * centers it in its layout params, then requests a new layout. If no view matches, nothing
 * changes.
 */
package au.com.zalmenex.corestream.view.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class ToolbarUtil {
    public static void centerToolbarTitle(@NonNull final Toolbar toolbar) {
      final CharSequence title = toolbar.getTitle();
      final ArrayList<View> outViews = new ArrayList<>(1);
      toolbar.findViewsWithText(outViews, title, View.FIND_VIEWS_WITH_TEXT);
      if (!outViews.isEmpty()) {
          final TextView titleTextView = (TextView) outViews.get(0);
          titleTextView.setGravity(Gravity.CENTER);
          final Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) titleTextView.getLayoutParams();
          layoutParams.width = Toolbar.LayoutParams.MATCH_PARENT;
          layoutParams.gravity = Gravity.CENTER;
          toolbar.requestLayout();
      }
    }
}
