/*
 * Wraps a view tree whose root is a ConstraintLayout and gives typed, non-null references to three
 * buttons, two text views and two guidelines found beneath it. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or call bind on a view they
 * already hold. bind looks each view up once, in a fixed order, and the instance only stores those
 * references, so later access needs no further searching. The first lookup that finds nothing
 * stops construction with an exception naming that view's resource ID.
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

/**
 * View binding for the fragment_login_selection layout.
 */
public final class FragmentLoginSelectionBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which ViewBinding requires; it is the same object
     * passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button fragmentLoginSelectionButtonEmail;
    @NonNull
    public final Button fragmentLoginSelectionButtonFacebook;
    @NonNull
    public final Button fragmentLoginSelectionButtonPhone;
    @NonNull
    public final TextView fragmentLoginSelectionSubtitle;
    @NonNull
    public final TextView fragmentLoginSelectionTitle;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor just stores the references.
     */
    private FragmentLoginSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button fragmentLoginSelectionButtonEmail,
                                          @NonNull Button fragmentLoginSelectionButtonFacebook, @NonNull Button fragmentLoginSelectionButtonPhone,
                                          @NonNull TextView fragmentLoginSelectionSubtitle, @NonNull TextView fragmentLoginSelectionTitle,
                                          @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
        this.rootView = rootView;
        this.fragmentLoginSelectionButtonEmail = fragmentLoginSelectionButtonEmail;
        this.fragmentLoginSelectionButtonFacebook = fragmentLoginSelectionButtonFacebook;
        this.fragmentLoginSelectionButtonPhone = fragmentLoginSelectionButtonPhone;
        this.fragmentLoginSelectionSubtitle = fragmentLoginSelectionSubtitle;
        this.fragmentLoginSelectionTitle = fragmentLoginSelectionTitle;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
    }

    /**
     * Returns ConstraintLayout instead of View, a narrower return type the interface allows, so
     * callers can use layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent and no
     * container layout params; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so it
        // returns the layout's own root rather than parent, which is what bind needs; parent is
        // still passed so the root gets layout params built from it.
        View root = inflater.inflate(R.layout.fragment_login_selection, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; the one-argument overload never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginSelectionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that just failed.
        int id;
        // Each step sets id, looks up the view and breaks out of this block on null; reaching the
        // return means all seven views were found. Only the first missing view is reported,
        // because every later lookup is skipped after the break.
        missingId: {
            id = R.id.fragment_login_selection_button_email;
            // findChildViewById is generic, so the result is cast to Button at this assignment; a
            // view with this ID but of an incompatible class raises ClassCastException here rather
            // than yielding null.
            Button fragmentLoginSelectionButtonEmail = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginSelectionButtonEmail == null) {
                break missingId;
            }

            id = R.id.fragment_login_selection_button_facebook;
            Button fragmentLoginSelectionButtonFacebook = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginSelectionButtonFacebook == null) {
                break missingId;
            }

            id = R.id.fragment_login_selection_button_phone;
            Button fragmentLoginSelectionButtonPhone = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginSelectionButtonPhone == null) {
                break missingId;
            }

            id = R.id.fragment_login_selection_subtitle;
            TextView fragmentLoginSelectionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginSelectionSubtitle == null) {
                break missingId;
            }

            id = R.id.fragment_login_selection_title;
            TextView fragmentLoginSelectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginSelectionTitle == null) {
                break missingId;
            }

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

            // The cast requires the root itself to be a ConstraintLayout; a root of another type
            // raises ClassCastException even when every child was found.
            return new FragmentLoginSelectionBinding((ConstraintLayout) rootView, fragmentLoginSelectionButtonEmail,
                    fragmentLoginSelectionButtonFacebook, fragmentLoginSelectionButtonPhone,
                    fragmentLoginSelectionSubtitle, fragmentLoginSelectionTitle, guidelineLeft,
                    guidelineRight);
        }
        // Turns the numeric ID left in id into its resource name. For example, if only the
        // facebook button is absent, the email lookup succeeds, id then holds
        // R.id.fragment_login_selection_button_facebook, and the message ends with that ID's name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that drops or renames any of these views therefore fails here, at bind time,
        // rather than later when one of the fields is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
