/*
 * Wraps the onboarding layout in one object: a ConstraintLayout root with a background image, two
 * labels with an icon, play and skip buttons, and a YouTubePlayerView. Both inflate overloads
 * create the tree and pass its root to bind, which can also take a root inflated elsewhere. bind
 * needs all seven children and throws on the first one missing, so callers can use every field
 * without null checks.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activityOnboardingBackground;

  @NonNull
  public final TextView activityOnboardingLabelBottom;

  @NonNull
  public final AppCompatImageView activityOnboardingLabelIcon;

  @NonNull
  public final TextView activityOnboardingLabelTop;

  @NonNull
  public final Button activityOnboardingPlay;

  @NonNull
  public final Button activityOnboardingSkip;

  @NonNull
  public final YouTubePlayerView activityOnboardingYoutubePlayer;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityOnboardingBackground,
      @NonNull TextView activityOnboardingLabelBottom,
      @NonNull AppCompatImageView activityOnboardingLabelIcon,
      @NonNull TextView activityOnboardingLabelTop, @NonNull Button activityOnboardingPlay,
      @NonNull Button activityOnboardingSkip,
      @NonNull YouTubePlayerView activityOnboardingYoutubePlayer) {
    this.rootView = rootView;
    this.activityOnboardingBackground = activityOnboardingBackground;
    this.activityOnboardingLabelBottom = activityOnboardingLabelBottom;
    this.activityOnboardingLabelIcon = activityOnboardingLabelIcon;
    this.activityOnboardingLabelTop = activityOnboardingLabelTop;
    this.activityOnboardingPlay = activityOnboardingPlay;
    this.activityOnboardingSkip = activityOnboardingSkip;
    this.activityOnboardingYoutubePlayer = activityOnboardingYoutubePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the onboarding root rather than the parent; the root is
    // attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up one at a time in field order, and each lookup first stores its
    // id. A break therefore leaves id at the view that failed. For example, if the skip button
    // alone is absent, the five lookups before it succeed, the player is never searched, and the
    // message names activity_onboarding_skip.
    missingId: {
      id = R.id.activity_onboarding_background;
      AppCompatImageView activityOnboardingBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingBackground == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_label_bottom;
      TextView activityOnboardingLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingLabelBottom == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_label_icon;
      AppCompatImageView activityOnboardingLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingLabelIcon == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_label_top;
      TextView activityOnboardingLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingLabelTop == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_play;
      Button activityOnboardingPlay = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingPlay == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_skip;
      Button activityOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingSkip == null) {
        break missingId;
      }

      // The player view must also be in the layout; if it is missing, binding fails even though
      // every other view was found.
      id = R.id.activity_onboarding_youtube_player;
      YouTubePlayerView activityOnboardingYoutubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (activityOnboardingYoutubePlayer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout throws ClassCastException here, after all lookups have passed.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView,
          activityOnboardingBackground, activityOnboardingLabelBottom,
          activityOnboardingLabelIcon, activityOnboardingLabelTop, activityOnboardingPlay,
          activityOnboardingSkip, activityOnboardingYoutubePlayer);
    }
    // The exception is a NullPointerException carrying the resource name, so a missing view fails
    // at bind time and not later, at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
