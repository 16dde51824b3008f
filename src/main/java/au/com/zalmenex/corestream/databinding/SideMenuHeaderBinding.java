/*
 * Binds the side_menu_header layout, whose root is a LinearLayout, exposing the ImageView and
 * TextView found beneath it under the IDs imageView and textView. The inflate overloads build the
 * tree and call bind, which checks the two views in order and builds the instance only if both are
 * present, otherwise throwing with the first missing ID's name.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

/**
 * View binding for the side_menu_header layout.
 */
public final class SideMenuHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; it is the view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Called only from bind, after both lookups have returned non-null views.
     */
    private SideMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
                                  @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attach is false so the inflater returns the header root; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.side_menu_header, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideMenuHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The image view is checked first; if both views are missing, only imageView is named,
        // because the block exits at the first null.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout, or ClassCastException is
            // thrown.
            return new SideMenuHeaderBinding((LinearLayout) rootView, imageView, textView);
        }
        // Turns the ID left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
