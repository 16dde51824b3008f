/*
 * Binds the reveal_buttons_reset_delete layout: under a ConstraintLayout root it finds two Buttons
 * and stores typed references to them. The inflate overloads build the tree and call bind, which
 * checks both views in order and throws, naming the first missing ID, if either is absent.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

/**
 * View binding for the reveal_buttons_reset_delete layout.
 */
public final class RevealButtonsResetDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Non-null once constructed, since bind returns only after both lookups succeed.
     */
    @NonNull
    public final Button buttonDelete;
    @NonNull
    public final Button buttonReset;

    /**
     * Private, so instances come only from bind.
     */
    private RevealButtonsResetDeleteBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Button buttonDelete, @NonNull Button buttonReset) {
        this.rootView = rootView;
        this.buttonDelete = buttonDelete;
        this.buttonReset = buttonReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevealButtonsResetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevealButtonsResetDeleteBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns this layout's root; parent only provides layout
        // params.
        View root = inflater.inflate(R.layout.reveal_buttons_reset_delete, parent, false);
        // Attaching calls addView on parent directly, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevealButtonsResetDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Checks button_delete before button_reset; if both are missing, only button_delete is
        // reported, because the block exits at the first null.
        missingId: {
            id = R.id.button_delete;
            Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.button_reset;
            Button buttonReset = ViewBindings.findChildViewById(rootView, id);
            if (buttonReset == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new RevealButtonsResetDeleteBinding((ConstraintLayout) rootView, buttonDelete, buttonReset);
        }
        // Resolves the failing numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
