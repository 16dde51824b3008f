/*
 * Binds the fragment_messages layout: given a ConstraintLayout root, it finds an EditText, a
 * LinearLayout, a ProgressBar, a RecyclerView and an ImageButton beneath it and holds typed,
 * non-null references to them. Both inflate overloads lead into bind, which performs each lookup
 * once in a fixed order and passes the results to the private constructor. The first view that
 * cannot be found aborts construction with an exception naming its resource ID.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

/**
 * View binding for the fragment_messages layout.
 */
public final class FragmentMessagesBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText fragmentMessagesInput;
    @NonNull
    public final LinearLayout fragmentMessagesLayoutInput;
    @NonNull
    public final ProgressBar fragmentMessagesProgressbar;
    @NonNull
    public final RecyclerView fragmentMessagesRecyclerview;
    @NonNull
    public final ImageButton fragmentMessagesSend;

    /**
     * Called only from bind after all five lookups have succeeded, so every field is non-null from
     * construction on.
     */
    private FragmentMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull EditText fragmentMessagesInput,
                                    @NonNull LinearLayout fragmentMessagesLayoutInput, @NonNull ProgressBar fragmentMessagesProgressbar,
                                    @NonNull RecyclerView fragmentMessagesRecyclerview, @NonNull ImageButton fragmentMessagesSend) {
        this.rootView = rootView;
        this.fragmentMessagesInput = fragmentMessagesInput;
        this.fragmentMessagesLayoutInput = fragmentMessagesLayoutInput;
        this.fragmentMessagesProgressbar = fragmentMessagesProgressbar;
        this.fragmentMessagesRecyclerview = fragmentMessagesRecyclerview;
        this.fragmentMessagesSend = fragmentMessagesSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root instead of parent; parent,
        // when given, still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_messages, parent, false);
        // A true attachToParent with a null parent fails inside addView, which is why the
        // one-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessagesBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that the break path can report the one that
        // failed. If only fragment_messages_recyclerview is absent, the first three lookups
        // succeed, the fourth breaks, and the message names that ID; fragment_messages_send is
        // never checked.
        missingId: {
            id = R.id.fragment_messages_input;
            EditText fragmentMessagesInput = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessagesInput == null) {
                break missingId;
            }

            id = R.id.fragment_messages_layout_input;
            LinearLayout fragmentMessagesLayoutInput = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessagesLayoutInput == null) {
                break missingId;
            }

            id = R.id.fragment_messages_progressbar;
            ProgressBar fragmentMessagesProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessagesProgressbar == null) {
                break missingId;
            }

            id = R.id.fragment_messages_recyclerview;
            RecyclerView fragmentMessagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessagesRecyclerview == null) {
                break missingId;
            }

            id = R.id.fragment_messages_send;
            ImageButton fragmentMessagesSend = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMessagesSend == null) {
                break missingId;
            }

            // Requires the layout root itself to be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new FragmentMessagesBinding((ConstraintLayout) rootView, fragmentMessagesInput,
                    fragmentMessagesLayoutInput, fragmentMessagesProgressbar, fragmentMessagesRecyclerview,
                    fragmentMessagesSend);
        }
        // Converts the ID that was current at the break into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
