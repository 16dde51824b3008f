/*
 * Holds typed references to the translation selection screen: a ConstraintLayout root, a disable
 * button and a RecyclerView. inflate inflates the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind finds both children by id and throws a NullPointerException that
 * names the first one missing.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class ActivityTranslationSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityTranslationSelectionDisableButton;

  @NonNull
  public final RecyclerView activityTranslationSelectionRecycleview;

  private ActivityTranslationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityTranslationSelectionDisableButton,
      @NonNull RecyclerView activityTranslationSelectionRecycleview) {
    this.rootView = rootView;
    this.activityTranslationSelectionDisableButton = activityTranslationSelectionDisableButton;
    this.activityTranslationSelectionRecycleview = activityTranslationSelectionRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but false keeps the inflater from attaching, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.activity_translation_selection, parent, false);
    // Attaching is done here by hand; a true flag with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The button is checked before the RecyclerView, so if both are missing the error names the
    // button.
    missingId: {
      id = R.id.activity_translation_selection_disable_button;
      Button activityTranslationSelectionDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (activityTranslationSelectionDisableButton == null) {
        break missingId;
      }

      id = R.id.activity_translation_selection_recycleview;
      RecyclerView activityTranslationSelectionRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (activityTranslationSelectionRecycleview == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityTranslationSelectionBinding((ConstraintLayout) rootView,
          activityTranslationSelectionDisableButton, activityTranslationSelectionRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
