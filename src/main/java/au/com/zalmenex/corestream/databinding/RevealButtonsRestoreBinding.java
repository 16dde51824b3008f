/*
 * Binds the reveal_buttons_restore layout, holding its ConstraintLayout root and the single Button
 * found beneath it. The inflate overloads create the tree and pass it to bind, which builds the
 * instance if that button exists and otherwise throws with the button's resource name.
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
 * View binding for the reveal_buttons_restore layout.
 */
public final class RevealButtonsRestoreBinding implements ViewBinding {
    /**
     * Handed out by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonRestore;

    /**
     * Only bind calls this, after confirming the button is present.
     */
    private RevealButtonsRestoreBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Button buttonRestore) {
        this.rootView = rootView;
        this.buttonRestore = buttonRestore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevealButtonsRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must place getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevealButtonsRestoreBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root rather than parent; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.reveal_buttons_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevealButtonsRestoreBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the break path can only ever report button_restore, but id is still set
        // first so the shared error code reads it.
        missingId: {
            id = R.id.button_restore;
            Button buttonRestore = ViewBindings.findChildViewById(rootView, id);
            if (buttonRestore == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout for this cast to succeed.
            return new RevealButtonsRestoreBinding((ConstraintLayout) rootView, buttonRestore);
        }
        // Produces the resource name that is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
