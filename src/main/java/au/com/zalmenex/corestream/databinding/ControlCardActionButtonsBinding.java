/*
 * Binds the control_card_action_buttons layout: a LinearLayout root holding five ActionButton
 * views and a divider view. inflate builds the tree and hands it to bind. bind looks up calendar,
 * delete, latest, profile, save and divider in that order, and stops at the first one missing. It
 * then throws a NullPointerException with that id's resource name. Each ActionButton is the app's
 * own view class, assigned through the generic findChildViewById, so a wrong type under one of
 * these ids throws ClassCastException instead.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.buttons.ActionButton;

public final class ControlCardActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five ActionButton fields holds the view found under the matching
   * control_card_action_buttons_ id.
   */
  @NonNull
  public final ActionButton controlCardActionButtonsCalendar;

  @NonNull
  public final ActionButton controlCardActionButtonsDelete;

  @NonNull
  public final ActionButton controlCardActionButtonsLatest;

  @NonNull
  public final ActionButton controlCardActionButtonsProfile;

  @NonNull
  public final ActionButton controlCardActionButtonsSave;

  /**
   * Bound under the general id R.id.divider and typed as a plain View.
   */
  @NonNull
  public final View divider;

  private ControlCardActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton controlCardActionButtonsCalendar,
      @NonNull ActionButton controlCardActionButtonsDelete,
      @NonNull ActionButton controlCardActionButtonsLatest,
      @NonNull ActionButton controlCardActionButtonsProfile,
      @NonNull ActionButton controlCardActionButtonsSave, @NonNull View divider) {
    this.rootView = rootView;
    this.controlCardActionButtonsCalendar = controlCardActionButtonsCalendar;
    this.controlCardActionButtonsDelete = controlCardActionButtonsDelete;
    this.controlCardActionButtonsLatest = controlCardActionButtonsLatest;
    this.controlCardActionButtonsProfile = controlCardActionButtonsProfile;
    this.controlCardActionButtonsSave = controlCardActionButtonsSave;
    this.divider = divider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCardActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCardActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent supplying layout params only. addView below attaches it
    // once when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.control_card_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCardActionButtonsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is reassigned before every lookup, so a break leaves it at exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.control_card_action_buttons_calendar;
      // findChildViewById searches the root's children in order and returns the first match. A
      // root that is not a ViewGroup makes this first lookup fail.
      ActionButton controlCardActionButtonsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (controlCardActionButtonsCalendar == null) {
        break missingId;
      }

      id = R.id.control_card_action_buttons_delete;
      // If several buttons are missing, only the first in the order calendar, delete, latest,
      // profile, save is reported.
      ActionButton controlCardActionButtonsDelete = ViewBindings.findChildViewById(rootView, id);
      if (controlCardActionButtonsDelete == null) {
        break missingId;
      }

      id = R.id.control_card_action_buttons_latest;
      ActionButton controlCardActionButtonsLatest = ViewBindings.findChildViewById(rootView, id);
      if (controlCardActionButtonsLatest == null) {
        break missingId;
      }

      id = R.id.control_card_action_buttons_profile;
      ActionButton controlCardActionButtonsProfile = ViewBindings.findChildViewById(rootView, id);
      if (controlCardActionButtonsProfile == null) {
        break missingId;
      }

      id = R.id.control_card_action_buttons_save;
      ActionButton controlCardActionButtonsSave = ViewBindings.findChildViewById(rootView, id);
      if (controlCardActionButtonsSave == null) {
        break missingId;
      }

      id = R.id.divider;
      // The search stops at the first view with the id divider within the root's children. If that
      // id appears more than once, the earlier child in order is the one bound.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Construction is reached only after all six lookups return non-null, so every public field
      // is set.
      return new ControlCardActionButtonsBinding((LinearLayout) rootView,
          controlCardActionButtonsCalendar, controlCardActionButtonsDelete,
          controlCardActionButtonsLatest, controlCardActionButtonsProfile,
          controlCardActionButtonsSave, divider);
    }
    // getResourceName maps the failing int id to a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
