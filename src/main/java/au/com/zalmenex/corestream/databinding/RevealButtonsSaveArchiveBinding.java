/*
 * Binds the reveal_buttons_save_archive layout under a ConstraintLayout root, exposing two Buttons
 * found beneath it. Both inflate overloads lead to bind, which looks up button_archive and then
 * button_save and builds the instance only when both exist; otherwise it throws, naming the first
 * missing ID.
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
 * View binding for the reveal_buttons_save_archive layout.
 */
public final class RevealButtonsSaveArchiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both buttons are non-null after construction, because bind checks them before calling the
     * constructor.
     */
    @NonNull
    public final Button buttonArchive;
    @NonNull
    public final Button buttonSave;

    /**
     * Private, so instances exist only through bind.
     */
    private RevealButtonsSaveArchiveBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Button buttonArchive, @NonNull Button buttonSave) {
        this.rootView = rootView;
        this.buttonArchive = buttonArchive;
        this.buttonSave = buttonSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevealButtonsSaveArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevealButtonsSaveArchiveBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attach is false; parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.reveal_buttons_save_archive, parent, false);
        // attachToParent true calls addView on parent, which must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevealButtonsSaveArchiveBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the current lookup; if button_archive is present and button_save is
        // not, the block exits at the second step and the message names button_save.
        missingId: {
            id = R.id.button_archive;
            Button buttonArchive = ViewBindings.findChildViewById(rootView, id);
            if (buttonArchive == null) {
                break missingId;
            }

            id = R.id.button_save;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout causes ClassCastException here.
            return new RevealButtonsSaveArchiveBinding((ConstraintLayout) rootView, buttonArchive, buttonSave);
        }
        // Converts the failing ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
