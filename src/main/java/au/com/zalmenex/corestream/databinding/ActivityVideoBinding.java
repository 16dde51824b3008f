/*
 * Holds typed references to the video screen: a ConstraintLayout root holding a platform VideoView
 * and a YouTubePlayerView. Instances come from inflate, which inflates the layout and calls bind,
 * or from bind directly. bind requires both players to be present and reports the first missing id
 * in a NullPointerException.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView activityVideoPlayer;

  @NonNull
  public final YouTubePlayerView activityVideoYoutubePlayer;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView activityVideoPlayer,
      @NonNull YouTubePlayerView activityVideoYoutubePlayer) {
    this.rootView = rootView;
    this.activityVideoPlayer = activityVideoPlayer;
    this.activityVideoYoutubePlayer = activityVideoYoutubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the inflated layout rather than the parent; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The VideoView is looked up first, so a layout missing both players reports
    // R.id.activity_video_player.
    missingId: {
      id = R.id.activity_video_player;
      VideoView activityVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayer == null) {
        break missingId;
      }

      id = R.id.activity_video_youtube_player;
      YouTubePlayerView activityVideoYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoYoutubePlayer == null) {
        break missingId;
      }

      // Both player views are non-null at this point; the cast requires a ConstraintLayout root.
      return new ActivityVideoBinding((ConstraintLayout) rootView, activityVideoPlayer,
          activityVideoYoutubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
