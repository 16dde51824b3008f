/*
 * Holds typed references to the settings screen's views: a ConstraintLayout root, a language
 * heading, row layout, title and switch, and a profiles heading and RecyclerView. An instance
 * comes either from inflate, which inflates the layout and hands the result to bind, or from bind
 * on a view tree that already exists. bind looks up each child by id in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names it. Once construction
 * succeeds, every public field refers to a view inside the same root.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitySettingsLanguageHeading;

  @NonNull
  public final LinearLayout activitySettingsLanguageLayout;

  @NonNull
  public final SwitchMaterial activitySettingsLanguageSwitch;

  @NonNull
  public final TextView activitySettingsLanguageTitle;

  @NonNull
  public final TextView activitySettingsProfilesHeading;

  @NonNull
  public final RecyclerView activitySettingsProfilesRecycleview;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitySettingsLanguageHeading,
      @NonNull LinearLayout activitySettingsLanguageLayout,
      @NonNull SwitchMaterial activitySettingsLanguageSwitch,
      @NonNull TextView activitySettingsLanguageTitle,
      @NonNull TextView activitySettingsProfilesHeading,
      @NonNull RecyclerView activitySettingsProfilesRecycleview) {
    this.rootView = rootView;
    this.activitySettingsLanguageHeading = activitySettingsLanguageHeading;
    this.activitySettingsLanguageLayout = activitySettingsLanguageLayout;
    this.activitySettingsLanguageSwitch = activitySettingsLanguageSwitch;
    this.activitySettingsLanguageTitle = activitySettingsLanguageTitle;
    this.activitySettingsProfilesHeading = activitySettingsProfilesHeading;
    this.activitySettingsProfilesRecycleview = activitySettingsProfilesRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit it. Passing false stops the
    // inflater attaching the view, so root is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If the
    // switch is absent, the heading and layout lookups succeed and id is left as
    // R.id.activity_settings_language_switch.
    missingId: {
      id = R.id.activity_settings_language_heading;
      TextView activitySettingsLanguageHeading = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageHeading == null) {
        break missingId;
      }

      id = R.id.activity_settings_language_layout;
      LinearLayout activitySettingsLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_language_switch;
      SwitchMaterial activitySettingsLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.activity_settings_language_title;
      TextView activitySettingsLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLanguageTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_profiles_heading;
      TextView activitySettingsProfilesHeading = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsProfilesHeading == null) {
        break missingId;
      }

      id = R.id.activity_settings_profiles_recycleview;
      RecyclerView activitySettingsProfilesRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsProfilesRecycleview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView,
          activitySettingsLanguageHeading, activitySettingsLanguageLayout,
          activitySettingsLanguageSwitch, activitySettingsLanguageTitle,
          activitySettingsProfilesHeading, activitySettingsProfilesRecycleview);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
