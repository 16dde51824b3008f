/*
 * Binds the reveal_buttons_notifications_archive layout under a ConstraintLayout root, exposing
 * two Buttons and an ImageView found beneath it. Both inflate overloads create the tree and hand
 * it to bind, which checks the three views in order and builds the instance only when all are
 * present. The first view not found is named in a NullPointerException.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

/**
 * View binding for the reveal_buttons_notifications_archive layout.
 */
public final class RevealButtonsNotificationsArchiveBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button buttonHide;
    @NonNull
    public final ImageView buttonHideIcon;
    @NonNull
    public final Button buttonNotifications;

    /**
     * Private, so an instance exists only after bind has found all three views.
     */
    private RevealButtonsNotificationsArchiveBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull Button buttonHide, @NonNull ImageView buttonHideIcon,
                                                     @NonNull Button buttonNotifications) {
        this.rootView = rootView;
        this.buttonHide = buttonHide;
        this.buttonHideIcon = buttonHideIcon;
        this.buttonNotifications = buttonNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevealButtonsNotificationsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevealButtonsNotificationsArchiveBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root; parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.reveal_buttons_notifications_archive, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevealButtonsNotificationsArchiveBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and survives the break. If button_hide is found but
        // button_hide_icon is not, the block exits at the second step, button_notifications is
        // never checked, and the message names button_hide_icon.
        missingId: {
            id = R.id.button_hide;
            Button buttonHide = ViewBindings.findChildViewById(rootView, id);
            if (buttonHide == null) {
                break missingId;
            }

            id = R.id.button_hide_icon;
            ImageView buttonHideIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonHideIcon == null) {
                break missingId;
            }

            id = R.id.button_notifications;
            Button buttonNotifications = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotifications == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
            return new RevealButtonsNotificationsArchiveBinding((ConstraintLayout) rootView, buttonHide,
                    buttonHideIcon, buttonNotifications);
        }
        // Looks up the resource name of the ID left in id so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
