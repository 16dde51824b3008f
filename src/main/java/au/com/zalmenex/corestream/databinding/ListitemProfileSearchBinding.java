/*
 * Binds listitem_profile_search, whose root is a RelativeLayout, exposing an ImageView and two
 * TextViews found beneath it. The inflate overloads build the view tree and pass it to bind, which
 * looks up the three children in order and builds the instance if all of them exist. Otherwise it
 * throws, naming the first missing ID.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

/**
 * View binding for the listitem_profile_search layout.
 */
public final class ListitemProfileSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout; it is the view that was handed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView clientIcon;
    @NonNull
    public final TextView clientName;
    @NonNull
    public final TextView clientSubtitle;

    /**
     * Private: only bind creates instances, after every lookup has returned a non-null view.
     */
    private ListitemProfileSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clientIcon,
                                         @NonNull TextView clientName, @NonNull TextView clientSubtitle) {
        this.rootView = rootView;
        this.clientIcon = clientIcon;
        this.clientName = clientName;
        this.clientSubtitle = clientSubtitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemProfileSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemProfileSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used by the inflater only for layout params; attaching, if requested, happens
        // afterwards through addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.listitem_profile_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemProfileSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, name, subtitle; a null at any step breaks out with id still set to
        // that step's ID, so a row missing only client_subtitle reports client_subtitle.
        missingId: {
            id = R.id.client_icon;
            ImageView clientIcon = ViewBindings.findChildViewById(rootView, id);
            if (clientIcon == null) {
                break missingId;
            }

            id = R.id.client_name;
            TextView clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.client_subtitle;
            TextView clientSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (clientSubtitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ListitemProfileSearchBinding((RelativeLayout) rootView, clientIcon, clientName,
                    clientSubtitle);
        }
        // Resolves the failing ID to its resource name so the exception message shows which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
