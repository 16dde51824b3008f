/*
 * Keeps typed references to the views of the cell_card_favourite layout, whose root is a
 * LinearLayout. The fields form two parallel groups of title, summary, image and icon views, one
 * with Event in its names and one without, alongside two RelativeLayout containers. The unprefixed
 * group has a single date view, while the Event group spreads its date over day, month, from, to
 * and location views. Both inflate overloads inflate the layout and then call bind, and bind
 * requires every view of both groups, so a binding exists only when the layout holds them all.
 * Every field is a plain view; there is no nested binding.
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

public final class CellCardFavouriteBinding implements ViewBinding {
    /**
     * Set from bind's cast, so it is always the LinearLayout that every lookup below was made
     * from.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Single date view for the unprefixed group; the Event group has no counterpart with this role
     * and uses its day, month, from, to and location views instead.
     */
    @NonNull
    public final TextView cellFavouriteCardDate;

    /**
     * Both this container and cellFavouriteCardStandardContainer are required by bind, so every
     * binding holds both, whichever one the caller chooses to show.
     */
    @NonNull
    public final RelativeLayout cellFavouriteCardEventContainer;

    /**
     * One of the Event group's date views; it is set separately from cellFavouriteCardDate, and
     * filling one leaves the other unchanged.
     */
    @NonNull
    public final TextView cellFavouriteCardEventDateFrom;

    @NonNull
    public final TextView cellFavouriteCardEventDateLocation;

    @NonNull
    public final TextView cellFavouriteCardEventDateTo;

    @NonNull
    public final TextView cellFavouriteCardEventDay;

    /**
     * Distinct from cellFavouriteCardImage; each group has its own image view, both found by
     * separate lookups.
     */
    @NonNull
    public final ImageView cellFavouriteCardEventImage;

    @NonNull
    public final TextView cellFavouriteCardEventMonth;

    @NonNull
    public final TextView cellFavouriteCardEventSummary;

    @NonNull
    public final TextView cellFavouriteCardEventTitle;

    @NonNull
    public final ImageView cellFavouriteCardImage;

    @NonNull
    public final ImageView cellFavouriteCardMessageIcon;

    @NonNull
    public final ImageView cellFavouriteCardProfileIcon;

    /**
     * Typed as RelativeLayout, like the Event container; a view of another class under this id
     * makes bind throw a ClassCastException.
     */
    @NonNull
    public final RelativeLayout cellFavouriteCardStandardContainer;

    @NonNull
    public final TextView cellFavouriteCardSummary;

    @NonNull
    public final TextView cellFavouriteCardTitle;

    @NonNull
    public final ImageView cellFavouriteCardTypeIcon;

    @NonNull
    public final ImageView cellFavouriteCardViewedIcon;

    /**
     * Private, so the only way to get an instance is through bind, which supplies every reference
     * non-null; nothing here checks or transforms them.
     */
    private CellCardFavouriteBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cellFavouriteCardDate,
            @NonNull RelativeLayout cellFavouriteCardEventContainer,
            @NonNull TextView cellFavouriteCardEventDateFrom,
            @NonNull TextView cellFavouriteCardEventDateLocation,
            @NonNull TextView cellFavouriteCardEventDateTo,
            @NonNull TextView cellFavouriteCardEventDay, @NonNull ImageView cellFavouriteCardEventImage,
            @NonNull TextView cellFavouriteCardEventMonth,
            @NonNull TextView cellFavouriteCardEventSummary,
            @NonNull TextView cellFavouriteCardEventTitle, @NonNull ImageView cellFavouriteCardImage,
            @NonNull ImageView cellFavouriteCardMessageIcon,
            @NonNull ImageView cellFavouriteCardProfileIcon,
            @NonNull RelativeLayout cellFavouriteCardStandardContainer,
            @NonNull TextView cellFavouriteCardSummary, @NonNull TextView cellFavouriteCardTitle,
            @NonNull ImageView cellFavouriteCardTypeIcon,
            @NonNull ImageView cellFavouriteCardViewedIcon) {
        this.rootView = rootView;
        this.cellFavouriteCardDate = cellFavouriteCardDate;
        this.cellFavouriteCardEventContainer = cellFavouriteCardEventContainer;
        this.cellFavouriteCardEventDateFrom = cellFavouriteCardEventDateFrom;
        this.cellFavouriteCardEventDateLocation = cellFavouriteCardEventDateLocation;
        this.cellFavouriteCardEventDateTo = cellFavouriteCardEventDateTo;
        this.cellFavouriteCardEventDay = cellFavouriteCardEventDay;
        this.cellFavouriteCardEventImage = cellFavouriteCardEventImage;
        this.cellFavouriteCardEventMonth = cellFavouriteCardEventMonth;
        this.cellFavouriteCardEventSummary = cellFavouriteCardEventSummary;
        this.cellFavouriteCardEventTitle = cellFavouriteCardEventTitle;
        this.cellFavouriteCardImage = cellFavouriteCardImage;
        this.cellFavouriteCardMessageIcon = cellFavouriteCardMessageIcon;
        this.cellFavouriteCardProfileIcon = cellFavouriteCardProfileIcon;
        this.cellFavouriteCardStandardContainer = cellFavouriteCardStandardContainer;
        this.cellFavouriteCardSummary = cellFavouriteCardSummary;
        this.cellFavouriteCardTitle = cellFavouriteCardTitle;
        this.cellFavouriteCardTypeIcon = cellFavouriteCardTypeIcon;
        this.cellFavouriteCardViewedIcon = cellFavouriteCardViewedIcon;
    }

    /**
     * Returns the LinearLayout root as its own type, so callers need no cast to use LinearLayout
     * methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * parent until a caller adds it somewhere.
     */
    @NonNull
    public static CellCardFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it; a null
     * parent with true throws a NullPointerException before any view is bound.
     */
    @NonNull
    public static CellCardFavouriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the card's own root; the
        // parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.cell_card_favourite, parent, false);
        // Attaching after inflation rather than through inflate keeps root pointing at the card,
        // which is what bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each inflate path ends here, so a freshly inflated layout goes through the same checks
        // as a root passed to bind directly.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with all eighteen required ids beneath it; a root of another
     * type fails the final cast with a ClassCastException.
     */
    @NonNull
    public static CellCardFavouriteBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        // The lookups run in a fixed order and stop at the first missing view. For example, if
        // only cell_favourite_card_summary is absent, fourteen lookups succeed, the fifteenth
        // returns null, and the error names that summary view alone.
        missingId: {
            id = R.id.cell_favourite_card_date;
            // findChildViewById returns null when no view under rootView has this id; its generic
            // return type also makes a view of the wrong class fail here with a
            // ClassCastException.
            TextView cellFavouriteCardDate = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardDate == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_container;
            RelativeLayout cellFavouriteCardEventContainer = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventContainer == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_date_from;
            TextView cellFavouriteCardEventDateFrom = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventDateFrom == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_date_location;
            TextView cellFavouriteCardEventDateLocation = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventDateLocation == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_date_to;
            TextView cellFavouriteCardEventDateTo = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventDateTo == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_day;
            TextView cellFavouriteCardEventDay = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventDay == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_image;
            ImageView cellFavouriteCardEventImage = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventImage == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_month;
            TextView cellFavouriteCardEventMonth = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventMonth == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_summary;
            TextView cellFavouriteCardEventSummary = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventSummary == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_event_title;
            TextView cellFavouriteCardEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardEventTitle == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_image;
            ImageView cellFavouriteCardImage = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardImage == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_message_icon;
            ImageView cellFavouriteCardMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardMessageIcon == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_profile_icon;
            ImageView cellFavouriteCardProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardProfileIcon == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_standard_container;
            RelativeLayout cellFavouriteCardStandardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardStandardContainer == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_summary;
            TextView cellFavouriteCardSummary = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardSummary == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_title;
            TextView cellFavouriteCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardTitle == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_type_icon;
            ImageView cellFavouriteCardTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardTypeIcon == null) {
                break missingId;
            }

            id = R.id.cell_favourite_card_viewed_icon;
            ImageView cellFavouriteCardViewedIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellFavouriteCardViewedIcon == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found their views.
            return new CellCardFavouriteBinding((LinearLayout) rootView, cellFavouriteCardDate,
                    cellFavouriteCardEventContainer, cellFavouriteCardEventDateFrom,
                    cellFavouriteCardEventDateLocation, cellFavouriteCardEventDateTo,
                    cellFavouriteCardEventDay, cellFavouriteCardEventImage,
                    cellFavouriteCardEventMonth, cellFavouriteCardEventSummary,
                    cellFavouriteCardEventTitle, cellFavouriteCardImage,
                    cellFavouriteCardMessageIcon, cellFavouriteCardProfileIcon,
                    cellFavouriteCardStandardContainer, cellFavouriteCardSummary,
                    cellFavouriteCardTitle, cellFavouriteCardTypeIcon, cellFavouriteCardViewedIcon);
        }
        // getResourceName gives the full package:id/name string for the id left by the break,
        // which is easier to trace in a crash log than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing while binding means a layout that lacks any required view is reported as soon as
        // it is bound, instead of as a null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
