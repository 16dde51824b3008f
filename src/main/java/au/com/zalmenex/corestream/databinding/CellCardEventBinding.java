/*
 * Keeps typed references to the views of the cell_card_event layout so a caller can fill in an
 * event card without looking each view up again. Both inflate overloads inflate the layout and
 * then hand its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks every required view in a fixed order and throws on the first one it cannot find, so a
 * binding is only ever built with every field set. The card_event_reveal_layer view is held as a
 * nested RevealButtonsSaveArchiveBinding rather than as a plain view.
 */
package au.com.zalmenex.corestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.zalmenex.corestream.R;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class CellCardEventBinding implements ViewBinding {
    /**
     * The root that bind has already cast to RelativeLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding built from the view found under card_event_reveal_layer, so views inside that
     * layer are reached through this object and not through fields of this class.
     */
    @NonNull
    public final RevealButtonsSaveArchiveBinding cardEventRevealLayer;

    @NonNull
    public final SwipeRevealLayout cardEventSwipeLayout;

    @NonNull
    public final LinearLayout cardEventTopLayer;

    @NonNull
    public final TextView cellEventDate;

    @NonNull
    public final TextView cellEventDateFrom;

    @NonNull
    public final TextView cellEventDateLocation;

    @NonNull
    public final TextView cellEventDateTo;

    @NonNull
    public final TextView cellEventDay;

    @NonNull
    public final ImageView cellEventImage;

    @NonNull
    public final ImageView cellEventMessageIcon;

    @NonNull
    public final TextView cellEventMonth;

    @NonNull
    public final ImageView cellEventProfileIcon;

    @NonNull
    public final TextView cellEventSummary;

    @NonNull
    public final TextView cellEventTitle;

    @NonNull
    public final ImageView cellEventTypeIcon;

    @NonNull
    public final ImageView cellEventViewedIcon;

    /**
     * Private, so instances come only from bind, which passes a non-null reference for every
     * parameter; the constructor only stores them.
     */
    private CellCardEventBinding(@NonNull RelativeLayout rootView,
            @NonNull RevealButtonsSaveArchiveBinding cardEventRevealLayer,
            @NonNull SwipeRevealLayout cardEventSwipeLayout,
            @NonNull LinearLayout cardEventTopLayer, @NonNull TextView cellEventDate,
            @NonNull TextView cellEventDateFrom, @NonNull TextView cellEventDateLocation,
            @NonNull TextView cellEventDateTo, @NonNull TextView cellEventDay,
            @NonNull ImageView cellEventImage, @NonNull ImageView cellEventMessageIcon,
            @NonNull TextView cellEventMonth, @NonNull ImageView cellEventProfileIcon,
            @NonNull TextView cellEventSummary, @NonNull TextView cellEventTitle,
            @NonNull ImageView cellEventTypeIcon, @NonNull ImageView cellEventViewedIcon) {
        this.rootView = rootView;
        this.cardEventRevealLayer = cardEventRevealLayer;
        this.cardEventSwipeLayout = cardEventSwipeLayout;
        this.cardEventTopLayer = cardEventTopLayer;
        this.cellEventDate = cellEventDate;
        this.cellEventDateFrom = cellEventDateFrom;
        this.cellEventDateLocation = cellEventDateLocation;
        this.cellEventDateTo = cellEventDateTo;
        this.cellEventDay = cellEventDay;
        this.cellEventImage = cellEventImage;
        this.cellEventMessageIcon = cellEventMessageIcon;
        this.cellEventMonth = cellEventMonth;
        this.cellEventProfileIcon = cellEventProfileIcon;
        this.cellEventSummary = cellEventSummary;
        this.cellEventTitle = cellEventTitle;
        this.cellEventTypeIcon = cellEventTypeIcon;
        this.cellEventViewedIcon = cellEventViewedIcon;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater creates no layout params from the root's own layout_
     * attributes, so they only take effect once the root is added to a parent.
     */
    @NonNull
    public static CellCardEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the root is added to it with
     * addView; passing null with true throws a NullPointerException before bind runs.
     */
    @NonNull
    public static CellCardEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate still returns the card's own root, not the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.cell_card_event, parent, false);
        // The root is attached by hand only after inflating, so root keeps pointing at the card
        // itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout with all sixteen required ids beneath it, or a
     * ClassCastException or NullPointerException follows.
     */
    @NonNull
    public static CellCardEventBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // findChildViewById returns null when no view under rootView has the id. Lookups stop
            // at the first null, so only one missing id is reported: if the reveal layer exists
            // but card_event_swipe_layout does not, id still holds R.id.card_event_swipe_layout
            // when the block is left.
            id = R.id.card_event_reveal_layer;
            View cardEventRevealLayer = ViewBindings.findChildViewById(rootView, id);
            if (cardEventRevealLayer == null) {
                break missingId;
            }
            // The reveal layer is found as a plain View and passed to the nested binding's own
            // bind before the search moves on.
            RevealButtonsSaveArchiveBinding binding_cardEventRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardEventRevealLayer);

            id = R.id.card_event_swipe_layout;
            // The result type is inferred from the variable, so a view with this id but of another
            // class fails here with a ClassCastException instead of yielding null.
            SwipeRevealLayout cardEventSwipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardEventSwipeLayout == null) {
                break missingId;
            }

            id = R.id.card_event_top_layer;
            LinearLayout cardEventTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (cardEventTopLayer == null) {
                break missingId;
            }

            id = R.id.cell_event_date;
            TextView cellEventDate = ViewBindings.findChildViewById(rootView, id);
            if (cellEventDate == null) {
                break missingId;
            }

            id = R.id.cell_event_date_from;
            TextView cellEventDateFrom = ViewBindings.findChildViewById(rootView, id);
            if (cellEventDateFrom == null) {
                break missingId;
            }

            id = R.id.cell_event_date_location;
            TextView cellEventDateLocation = ViewBindings.findChildViewById(rootView, id);
            if (cellEventDateLocation == null) {
                break missingId;
            }

            id = R.id.cell_event_date_to;
            TextView cellEventDateTo = ViewBindings.findChildViewById(rootView, id);
            if (cellEventDateTo == null) {
                break missingId;
            }

            id = R.id.cell_event_day;
            TextView cellEventDay = ViewBindings.findChildViewById(rootView, id);
            if (cellEventDay == null) {
                break missingId;
            }

            id = R.id.cell_event_image;
            ImageView cellEventImage = ViewBindings.findChildViewById(rootView, id);
            if (cellEventImage == null) {
                break missingId;
            }

            id = R.id.cell_event_message_icon;
            ImageView cellEventMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellEventMessageIcon == null) {
                break missingId;
            }

            id = R.id.cell_event_month;
            TextView cellEventMonth = ViewBindings.findChildViewById(rootView, id);
            if (cellEventMonth == null) {
                break missingId;
            }

            id = R.id.cell_event_profile_icon;
            ImageView cellEventProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellEventProfileIcon == null) {
                break missingId;
            }

            id = R.id.cell_event_summary;
            TextView cellEventSummary = ViewBindings.findChildViewById(rootView, id);
            if (cellEventSummary == null) {
                break missingId;
            }

            id = R.id.cell_event_title;
            TextView cellEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (cellEventTitle == null) {
                break missingId;
            }

            id = R.id.cell_event_type_icon;
            ImageView cellEventTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellEventTypeIcon == null) {
                break missingId;
            }

            id = R.id.cell_event_viewed_icon;
            ImageView cellEventViewedIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellEventViewedIcon == null) {
                break missingId;
            }

            // Reached only after every lookup above succeeded.
            return new CellCardEventBinding((RelativeLayout) rootView, binding_cardEventRevealLayer,
                    cardEventSwipeLayout, cardEventTopLayer, cellEventDate, cellEventDateFrom,
                    cellEventDateLocation, cellEventDateTo, cellEventDay, cellEventImage,
                    cellEventMessageIcon, cellEventMonth, cellEventProfileIcon, cellEventSummary,
                    cellEventTitle, cellEventTypeIcon, cellEventViewedIcon);
        }
        // Turns the numeric id left by the break into its full package:id/name resource name, so
        // the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, while binding, surfaces a layout mismatch at once instead of as a null
        // field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
