/*
 * Binds the fragment_login_phone layout: a submit button, a CountryCodePicker from the com.hbb20
 * library, a text input, a progress bar, title, subtitle and four guidelines under a
 * ConstraintLayout root. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up all ten children in declaration order and only then calls the private constructor. A
 * failed lookup ends in a NullPointerException carrying the missing id's resource name, so an
 * instance exists only when every view is present.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentLoginPhoneButtonSubmit;

  /**
   * Typed as the library's picker view, so the layout must declare this id on a CountryCodePicker
   * for bind to succeed.
   */
  @NonNull
  public final CountryCodePicker fragmentLoginPhoneCountryPicker;

  @NonNull
  public final EditText fragmentLoginPhoneInput;

  @NonNull
  public final ProgressBar fragmentLoginPhoneProgressbar;

  @NonNull
  public final TextView fragmentLoginPhoneSubtitle;

  @NonNull
  public final TextView fragmentLoginPhoneTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftInner;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightInner;

  /**
   * Private, so the only instances come from bind, which passes only views it has checked for
   * null.
   */
  private FragmentLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentLoginPhoneButtonSubmit,
      @NonNull CountryCodePicker fragmentLoginPhoneCountryPicker,
      @NonNull EditText fragmentLoginPhoneInput,
      @NonNull ProgressBar fragmentLoginPhoneProgressbar,
      @NonNull TextView fragmentLoginPhoneSubtitle, @NonNull TextView fragmentLoginPhoneTitle,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftInner,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRightInner) {
    this.rootView = rootView;
    this.fragmentLoginPhoneButtonSubmit = fragmentLoginPhoneButtonSubmit;
    this.fragmentLoginPhoneCountryPicker = fragmentLoginPhoneCountryPicker;
    this.fragmentLoginPhoneInput = fragmentLoginPhoneInput;
    this.fragmentLoginPhoneProgressbar = fragmentLoginPhoneProgressbar;
    this.fragmentLoginPhoneSubtitle = fragmentLoginPhoneSubtitle;
    this.fragmentLoginPhoneTitle = fragmentLoginPhoneTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftInner = guidelineLeftInner;
    this.guidelineRight = guidelineRight;
    this.guidelineRightInner = guidelineRightInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns root itself and only uses parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failed lookup leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read after the block, so a break reports the id that
    // failed.
    missingId: {
      id = R.id.fragment_login_phone_button_submit;
      Button fragmentLoginPhoneButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPhoneButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_login_phone_country_picker;
      // findChildViewById is generic and the assignment casts its result, so a view with this id
      // that is not a CountryCodePicker throws ClassCastException instead of reaching the
      // missing-id path.
      CountryCodePicker fragmentLoginPhoneCountryPicker = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPhoneCountryPicker == null) {
        break missingId;
      }

      id = R.id.fragment_login_phone_input;
      EditText fragmentLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.fragment_login_phone_progressbar;
      ProgressBar fragmentLoginPhoneProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPhoneProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_login_phone_subtitle;
      TextView fragmentLoginPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPhoneSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_login_phone_title;
      TextView fragmentLoginPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginPhoneTitle == null) {
        break missingId;
      }

      // Shares its id with the guidelines in the other login bindings; the search stays under this
      // rootView.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_left_inner;
      Guideline guidelineLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftInner == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right_inner;
      Guideline guidelineRightInner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightInner == null) {
        break missingId;
      }

      // Reached only with all ten views found; the root cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentLoginPhoneBinding((ConstraintLayout) rootView,
          fragmentLoginPhoneButtonSubmit, fragmentLoginPhoneCountryPicker, fragmentLoginPhoneInput,
          fragmentLoginPhoneProgressbar, fragmentLoginPhoneSubtitle, fragmentLoginPhoneTitle,
          guidelineLeft, guidelineLeftInner, guidelineRight, guidelineRightInner);
    }
    // Example: a layout without the picker fails at the second lookup, and the message ends with
    // id/fragment_login_phone_country_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
