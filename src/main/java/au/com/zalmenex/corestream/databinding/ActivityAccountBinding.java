/*
 * Holds typed references to the views of the account screen layout: name, email and phone inputs
 * with their labels, save buttons and progress bars, pending-verification labels, buttons and
 * bars, two guidelines, an image, a logout button and a country code picker. Callers obtain an
 * instance through inflate, which inflates the layout and hands the result to bind, or by calling
 * bind on an already inflated view. bind looks up every view under the root and passes them to the
 * private constructor, so every public field is non-null once an instance exists. If any lookup
 * fails, no binding is created and an exception names the missing view.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.hbb20.CountryCodePicker;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. The annotation reflects that bind
   * refuses any layout lacking the view, so callers need no null checks.
   */
  @NonNull
  public final EditText activityAccountEmailInput;

  @NonNull
  public final TextView activityAccountEmailLabel;

  @NonNull
  public final TextView activityAccountEmailPendingLabel;

  @NonNull
  public final ProgressBar activityAccountEmailPendingProgressbar;

  @NonNull
  public final Button activityAccountEmailPendingVerify;

  @NonNull
  public final ProgressBar activityAccountEmailProgressbar;

  @NonNull
  public final Button activityAccountEmailSave;

  @NonNull
  public final Guideline activityAccountGuideLeft;

  @NonNull
  public final Guideline activityAccountGuideRight;

  @NonNull
  public final ImageView activityAccountImage;

  @NonNull
  public final Button activityAccountLogout;

  @NonNull
  public final EditText activityAccountNameInputFirst;

  @NonNull
  public final EditText activityAccountNameInputLast;

  @NonNull
  public final TextView activityAccountNameLabel;

  @NonNull
  public final ProgressBar activityAccountNameProgressbar;

  @NonNull
  public final Button activityAccountNameSave;

  @NonNull
  public final TextView activityAccountPendingHeading;

  @NonNull
  public final EditText activityAccountPhoneInput;

  @NonNull
  public final TextView activityAccountPhoneLabel;

  @NonNull
  public final TextView activityAccountPhonePendingLabel;

  @NonNull
  public final ProgressBar activityAccountPhonePendingProgressbar;

  @NonNull
  public final Button activityAccountPhonePendingVerify;

  @NonNull
  public final ProgressBar activityAccountPhoneProgressbar;

  @NonNull
  public final Button activityAccountPhoneSave;

  /**
   * The country picker is a view from the CountryCodePicker library, looked up like the platform
   * widgets. Its resource id starts with fragment_ rather than activity_, so the layout id must
   * keep that exact name for the lookup in bind to find it.
   */
  @NonNull
  public final CountryCodePicker fragmentAccountCountryPicker;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText activityAccountEmailInput, @NonNull TextView activityAccountEmailLabel,
      @NonNull TextView activityAccountEmailPendingLabel,
      @NonNull ProgressBar activityAccountEmailPendingProgressbar,
      @NonNull Button activityAccountEmailPendingVerify,
      @NonNull ProgressBar activityAccountEmailProgressbar, @NonNull Button activityAccountEmailSave,
      @NonNull Guideline activityAccountGuideLeft, @NonNull Guideline activityAccountGuideRight,
      @NonNull ImageView activityAccountImage, @NonNull Button activityAccountLogout,
      @NonNull EditText activityAccountNameInputFirst,
      @NonNull EditText activityAccountNameInputLast, @NonNull TextView activityAccountNameLabel,
      @NonNull ProgressBar activityAccountNameProgressbar, @NonNull Button activityAccountNameSave,
      @NonNull TextView activityAccountPendingHeading, @NonNull EditText activityAccountPhoneInput,
      @NonNull TextView activityAccountPhoneLabel,
      @NonNull TextView activityAccountPhonePendingLabel,
      @NonNull ProgressBar activityAccountPhonePendingProgressbar,
      @NonNull Button activityAccountPhonePendingVerify,
      @NonNull ProgressBar activityAccountPhoneProgressbar, @NonNull Button activityAccountPhoneSave,
      @NonNull CountryCodePicker fragmentAccountCountryPicker) {
    this.rootView = rootView;
    this.activityAccountEmailInput = activityAccountEmailInput;
    this.activityAccountEmailLabel = activityAccountEmailLabel;
    this.activityAccountEmailPendingLabel = activityAccountEmailPendingLabel;
    this.activityAccountEmailPendingProgressbar = activityAccountEmailPendingProgressbar;
    this.activityAccountEmailPendingVerify = activityAccountEmailPendingVerify;
    this.activityAccountEmailProgressbar = activityAccountEmailProgressbar;
    this.activityAccountEmailSave = activityAccountEmailSave;
    this.activityAccountGuideLeft = activityAccountGuideLeft;
    this.activityAccountGuideRight = activityAccountGuideRight;
    this.activityAccountImage = activityAccountImage;
    this.activityAccountLogout = activityAccountLogout;
    this.activityAccountNameInputFirst = activityAccountNameInputFirst;
    this.activityAccountNameInputLast = activityAccountNameInputLast;
    this.activityAccountNameLabel = activityAccountNameLabel;
    this.activityAccountNameProgressbar = activityAccountNameProgressbar;
    this.activityAccountNameSave = activityAccountNameSave;
    this.activityAccountPendingHeading = activityAccountPendingHeading;
    this.activityAccountPhoneInput = activityAccountPhoneInput;
    this.activityAccountPhoneLabel = activityAccountPhoneLabel;
    this.activityAccountPhonePendingLabel = activityAccountPhonePendingLabel;
    this.activityAccountPhonePendingProgressbar = activityAccountPhonePendingProgressbar;
    this.activityAccountPhonePendingVerify = activityAccountPhonePendingVerify;
    this.activityAccountPhoneProgressbar = activityAccountPhoneProgressbar;
    this.activityAccountPhoneSave = activityAccountPhoneSave;
    this.fragmentAccountCountryPicker = fragmentAccountCountryPicker;
  }

  /**
   * Returns the root view the binding was created from, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, but parent still supplies layout parameters;
    // attaching is done separately below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView in a fixed order and builds the binding only when
   * all twenty-five are found. rootView must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends in the exception below.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception while id still
    // holds the resource id that failed. The message therefore names the first missing view in
    // this order.
    missingId: {
      id = R.id.activity_account_email_input;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right id but a different class throws ClassCastException instead of being
      // reported as missing.
      EditText activityAccountEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailInput == null) {
        break missingId;
      }

      id = R.id.activity_account_email_label;
      TextView activityAccountEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailLabel == null) {
        break missingId;
      }

      // The email pending-verification label, progress bar and verify button are required like the
      // rest, so a layout that drops them cannot be bound.
      id = R.id.activity_account_email_pending_label;
      TextView activityAccountEmailPendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailPendingLabel == null) {
        break missingId;
      }

      id = R.id.activity_account_email_pending_progressbar;
      ProgressBar activityAccountEmailPendingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailPendingProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_account_email_pending_verify;
      Button activityAccountEmailPendingVerify = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailPendingVerify == null) {
        break missingId;
      }

      id = R.id.activity_account_email_progressbar;
      ProgressBar activityAccountEmailProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_account_email_save;
      Button activityAccountEmailSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountEmailSave == null) {
        break missingId;
      }

      // Guidelines are ConstraintLayout positioning helpers, but they still need these ids because
      // they are bound as fields.
      id = R.id.activity_account_guide_left;
      Guideline activityAccountGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountGuideLeft == null) {
        break missingId;
      }

      id = R.id.activity_account_guide_right;
      Guideline activityAccountGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountGuideRight == null) {
        break missingId;
      }

      id = R.id.activity_account_image;
      ImageView activityAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountImage == null) {
        break missingId;
      }

      id = R.id.activity_account_logout;
      Button activityAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountLogout == null) {
        break missingId;
      }

      // The name section binds separate first and last inputs, then a single label, progress bar
      // and save button.
      id = R.id.activity_account_name_input_first;
      EditText activityAccountNameInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountNameInputFirst == null) {
        break missingId;
      }

      id = R.id.activity_account_name_input_last;
      EditText activityAccountNameInputLast = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountNameInputLast == null) {
        break missingId;
      }

      id = R.id.activity_account_name_label;
      TextView activityAccountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.activity_account_name_progressbar;
      ProgressBar activityAccountNameProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountNameProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_account_name_save;
      Button activityAccountNameSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountNameSave == null) {
        break missingId;
      }

      id = R.id.activity_account_pending_heading;
      TextView activityAccountPendingHeading = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPendingHeading == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_input;
      EditText activityAccountPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhoneInput == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_label;
      TextView activityAccountPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhoneLabel == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_pending_label;
      TextView activityAccountPhonePendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhonePendingLabel == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_pending_progressbar;
      ProgressBar activityAccountPhonePendingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhonePendingProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_pending_verify;
      Button activityAccountPhonePendingVerify = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhonePendingVerify == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_progressbar;
      ProgressBar activityAccountPhoneProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhoneProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_account_phone_save;
      Button activityAccountPhoneSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAccountPhoneSave == null) {
        break missingId;
      }

      // The picker is checked last, so when several views are absent the error names an earlier
      // one instead.
      id = R.id.fragment_account_country_picker;
      CountryCodePicker fragmentAccountCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccountCountryPicker == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order, so swapping two views of the same type would still compile but bind them to the
      // wrong fields.
      return new ActivityAccountBinding((ConstraintLayout) rootView, activityAccountEmailInput,
          activityAccountEmailLabel, activityAccountEmailPendingLabel,
          activityAccountEmailPendingProgressbar, activityAccountEmailPendingVerify,
          activityAccountEmailProgressbar, activityAccountEmailSave, activityAccountGuideLeft,
          activityAccountGuideRight, activityAccountImage, activityAccountLogout,
          activityAccountNameInputFirst, activityAccountNameInputLast, activityAccountNameLabel,
          activityAccountNameProgressbar, activityAccountNameSave, activityAccountPendingHeading,
          activityAccountPhoneInput, activityAccountPhoneLabel, activityAccountPhonePendingLabel,
          activityAccountPhonePendingProgressbar, activityAccountPhonePendingVerify,
          activityAccountPhoneProgressbar, activityAccountPhoneSave, fragmentAccountCountryPicker);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // local reuses the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
