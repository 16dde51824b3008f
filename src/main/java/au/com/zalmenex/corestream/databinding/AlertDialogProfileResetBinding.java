/*
 * Holds typed references to the profile reset dialog content: a LinearLayout root and three
 * buttons for resetting cards, categories and the profile. inflate inflates the layout, attaches
 * it only when asked, and passes it to bind. bind checks the three buttons in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class AlertDialogProfileResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertDialogProfileResetCards;

  @NonNull
  public final Button alertDialogProfileResetCategories;

  @NonNull
  public final Button alertDialogProfileResetProfile;

  private AlertDialogProfileResetBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertDialogProfileResetCards,
      @NonNull Button alertDialogProfileResetCategories,
      @NonNull Button alertDialogProfileResetProfile) {
    this.rootView = rootView;
    this.alertDialogProfileResetCards = alertDialogProfileResetCards;
    this.alertDialogProfileResetCategories = alertDialogProfileResetCategories;
    this.alertDialogProfileResetProfile = alertDialogProfileResetProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogProfileResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogProfileResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; false makes root the inflated LinearLayout, not
    // the parent.
    View root = inflater.inflate(R.layout.alert_dialog_profile_reset, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogProfileResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress. If only the categories button is missing, the cards lookup
    // succeeds and the break leaves id as R.id.alert_dialog_profile_reset_categories.
    missingId: {
      id = R.id.alert_dialog_profile_reset_cards;
      Button alertDialogProfileResetCards = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogProfileResetCards == null) {
        break missingId;
      }

      id = R.id.alert_dialog_profile_reset_categories;
      Button alertDialogProfileResetCategories = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogProfileResetCategories == null) {
        break missingId;
      }

      id = R.id.alert_dialog_profile_reset_profile;
      Button alertDialogProfileResetProfile = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogProfileResetProfile == null) {
        break missingId;
      }

      // Unlike the screen bindings, this root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new AlertDialogProfileResetBinding((LinearLayout) rootView,
          alertDialogProfileResetCards, alertDialogProfileResetCategories,
          alertDialogProfileResetProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
