/*
 * Wraps the activity_help layout: a ConstraintLayout root holding a custom SegmentView and a
 * WebView. inflate builds the tree and passes its root to bind. bind looks up both children by ID,
 * segment control first, and throws on the first one missing, so a returned binding never has an
 * unset field.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.segment.SegmentView;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentView activityHelpSegmentView;

  @NonNull
  public final WebView activityHelpWebView;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentView activityHelpSegmentView, @NonNull WebView activityHelpWebView) {
    this.rootView = rootView;
    this.activityHelpSegmentView = activityHelpSegmentView;
    this.activityHelpWebView = activityHelpWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The explicit addView below does it, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left on the missing ID. If both
    // views are absent, only the segment view is reported.
    missingId: {
      id = R.id.activity_help_segment_view;
      SegmentView activityHelpSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (activityHelpSegmentView == null) {
        break missingId;
      }

      id = R.id.activity_help_web_view;
      // If the view with this ID is not a WebView, the assignment throws ClassCastException rather
      // than reaching the null check.
      WebView activityHelpWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityHelpWebView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityHelpBinding((ConstraintLayout) rootView, activityHelpSegmentView,
          activityHelpWebView);
    }
    // The integer ID becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
