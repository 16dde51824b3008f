/*
 * Binds the nav_bar layout under a CoordinatorLayout root, exposing a RelativeLayout, a
 * FrameLayout, a LoginStatusButton, a Toolbar and a TextView. The inflate overloads build the tree
 * and delegate to bind. bind finds the five views once, in a fixed order, and stores them in an
 * instance whose fields are final. If any is missing, the first such ID is named in a
 * NullPointerException and no binding is returned.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.view.controls.buttons.LoginStatusButton;

/**
 * View binding for the nav_bar layout.
 */
public final class NavBarBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot with its CoordinatorLayout type; it is the same
     * object given to bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RelativeLayout chatIconContainer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LoginStatusButton showMessagesButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView translationBar;

    /**
     * Reached only through bind, so every reference it stores has already been checked for null.
     */
    private NavBarBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout chatIconContainer,
                          @NonNull FrameLayout contentFrame, @NonNull LoginStatusButton showMessagesButton,
                          @NonNull Toolbar toolbar, @NonNull TextView translationBar) {
        this.rootView = rootView;
        this.chatIconContainer = chatIconContainer;
        this.contentFrame = contentFrame;
        this.showMessagesButton = showMessagesButton;
        this.toolbar = toolbar;
        this.translationBar = translationBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params; the caller is responsible for
        // placing getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the nav_bar root itself,
        // which bind expects, while parent still shapes its layout params.
        View root = inflater.inflate(R.layout.nav_bar, parent, false);
        // parent.addView is called directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBarBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its ID in id before the lookup; a null result breaks out with that ID
        // intact, so only the first missing view is reported.
        missingId: {
            id = R.id.chat_icon_container;
            RelativeLayout chatIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatIconContainer == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.show_messages_button;
            // The generic lookup is cast to LoginStatusButton at this assignment, so a view with
            // this ID of an incompatible class fails with ClassCastException instead of returning
            // null.
            LoginStatusButton showMessagesButton = ViewBindings.findChildViewById(rootView, id);
            if (showMessagesButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.translation_bar;
            TextView translationBar = ViewBindings.findChildViewById(rootView, id);
            if (translationBar == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level view to be a CoordinatorLayout.
            return new NavBarBinding((CoordinatorLayout) rootView, chatIconContainer, contentFrame,
                    showMessagesButton, toolbar, translationBar);
        }
        // For example, if chat_icon_container and toolbar are both absent, the break happens at
        // the first lookup and only chat_icon_container's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
