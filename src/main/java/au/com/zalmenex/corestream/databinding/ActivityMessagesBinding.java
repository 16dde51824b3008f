/*
 * Wraps the messages layout, a ConstraintLayout root whose one required child is a content
 * FrameLayout. Inflating or binding an existing root both end in bind, which returns the binding
 * or throws if the frame is not found.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityMessagesContent;

  private ActivityMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityMessagesContent) {
    this.rootView = rootView;
    this.activityMessagesContent = activityMessagesContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root; attaching is done separately below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only name the content frame when the block is left through
      // the break, and getResourceName then puts its name into the exception message.
      id = R.id.activity_messages_content;
      FrameLayout activityMessagesContent = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagesContent == null) {
        break missingId;
      }

      return new ActivityMessagesBinding((ConstraintLayout) rootView, activityMessagesContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
