/*
 * Binds the fragment_login_privacy layout, which holds an agree button, a policy button, title and
 * subtitle text and two guidelines under a ConstraintLayout root. Both inflate methods produce a
 * root view and hand it to bind, which is the only caller of the private constructor. bind checks
 * the six children one at a time and throws a NullPointerException naming the first missing id, so
 * a returned binding never has a null field.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

public final class FragmentLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The agree and policy buttons have separate ids, and bind requires both.
   */
  @NonNull
  public final Button fragmentLoginPrivacyAgreeButton;

  @NonNull
  public final Button fragmentLoginPrivacyPolicyButton;

  @NonNull
  public final TextView fragmentLoginPrivacySubtitle;

  @NonNull
  public final TextView fragmentLoginPrivacyTitle;

  /**
   * Only the outer guidelines are bound here; unlike the email, name and phone bindings, this one
   * has no inner guideline fields.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private, so instances come only from bind after all six lookups have returned non-null views.
   */
  private FragmentLoginPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentLoginPrivacyAgreeButton,
      @NonNull Button fragmentLoginPrivacyPolicyButton,
      @NonNull TextView fragmentLoginPrivacySubtitle, @NonNull TextView fragmentLoginPrivacyTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.fragmentLoginPrivacyAgreeButton = fragmentLoginPrivacyAgreeButton;
    this.fragmentLoginPrivacyPolicyButton = fragmentLoginPrivacyPolicyButton;
    this.fragmentLoginPrivacySubtitle = fragmentLoginPrivacySubtitle;
    this.fragmentLoginPrivacyTitle = fragmentLoginPrivacyTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the returned view; parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_login_privacy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view still leaves root added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block routes every failed lookup to the error code below, with id still set to
    // the view that was not found.
    missingId: {
      // The agree button is looked up first, so if several views are absent the error names it.
      id = R.id.fragment_login_privacy_agree_button;
      Button fragmentLoginPrivacyAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPrivacyAgreeButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_privacy_policy_button;
      Button fragmentLoginPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_privacy_subtitle;
      TextView fragmentLoginPrivacySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPrivacySubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_privacy_title;
      TextView fragmentLoginPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPrivacyTitle == null) {
        break missingId;
      }

      // Shares its id with the guidelines in the other login bindings; the search is limited to
      // this rootView.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // All six lookups succeeded at this point; the cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentLoginPrivacyBinding((ConstraintLayout) rootView,
          fragmentLoginPrivacyAgreeButton, fragmentLoginPrivacyPolicyButton,
          fragmentLoginPrivacySubtitle, fragmentLoginPrivacyTitle, guidelineLeft, guidelineRight);
    }
    // Example: a layout missing the policy button stops at the second lookup and reports a name
    // ending in id/fragment_login_privacy_policy_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
