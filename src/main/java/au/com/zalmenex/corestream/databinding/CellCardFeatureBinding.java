/*
 * Keeps typed references to the views of the cell_card_feature layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which finds
 * eleven required views in a fixed order and throws on the first one that is absent. The
 * card_feature_reveal_layer view is wrapped in a nested RevealButtonsSaveArchiveBinding, and the
 * image field is typed as AspectRatioImageView rather than as a plain ImageView.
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
import au.com.zalmenex.corestream.view.controls.imageview.AspectRatioImageView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class CellCardFeatureBinding implements ViewBinding {
    /**
     * Always the root that bind cast to RelativeLayout; getRoot returns it as that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cardFeatureDate;

    /**
     * Typed as AspectRatioImageView, so the view under card_feature_image must be of that class or
     * bind throws a ClassCastException.
     */
    @NonNull
    public final AspectRatioImageView cardFeatureImage;

    @NonNull
    public final ImageView cardFeatureMessageIcon;

    @NonNull
    public final ImageView cardFeatureProfileIcon;

    /**
     * Nested binding built in bind from the view under card_feature_reveal_layer; views inside
     * that layer are reached through it.
     */
    @NonNull
    public final RevealButtonsSaveArchiveBinding cardFeatureRevealLayer;

    @NonNull
    public final TextView cardFeatureSummary;

    @NonNull
    public final SwipeRevealLayout cardFeatureSwipeLayout;

    @NonNull
    public final TextView cardFeatureTitle;

    @NonNull
    public final LinearLayout cardFeatureTopLayer;

    @NonNull
    public final ImageView cardFeatureTypeIcon;

    @NonNull
    public final ImageView cardFeatureViewedIcon;

    /**
     * Private; only bind creates instances, after every lookup has succeeded.
     */
    private CellCardFeatureBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cardFeatureDate, @NonNull AspectRatioImageView cardFeatureImage,
            @NonNull ImageView cardFeatureMessageIcon, @NonNull ImageView cardFeatureProfileIcon,
            @NonNull RevealButtonsSaveArchiveBinding cardFeatureRevealLayer,
            @NonNull TextView cardFeatureSummary, @NonNull SwipeRevealLayout cardFeatureSwipeLayout,
            @NonNull TextView cardFeatureTitle, @NonNull LinearLayout cardFeatureTopLayer,
            @NonNull ImageView cardFeatureTypeIcon, @NonNull ImageView cardFeatureViewedIcon) {
        this.rootView = rootView;
        this.cardFeatureDate = cardFeatureDate;
        this.cardFeatureImage = cardFeatureImage;
        this.cardFeatureMessageIcon = cardFeatureMessageIcon;
        this.cardFeatureProfileIcon = cardFeatureProfileIcon;
        this.cardFeatureRevealLayer = cardFeatureRevealLayer;
        this.cardFeatureSummary = cardFeatureSummary;
        this.cardFeatureSwipeLayout = cardFeatureSwipeLayout;
        this.cardFeatureTitle = cardFeatureTitle;
        this.cardFeatureTopLayer = cardFeatureTopLayer;
        this.cardFeatureTypeIcon = cardFeatureTypeIcon;
        this.cardFeatureViewedIcon = cardFeatureViewedIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCardFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static CellCardFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the card's own root, while a non-null parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.cell_card_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding all eleven required ids, or bind throws.
     */
    @NonNull
    public static CellCardFeatureBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            // Lookups stop at the first missing id, so order decides what is reported: the reveal
            // layer is checked fifth, so if both card_feature_date and the reveal layer are
            // missing, only card_feature_date is named.
            id = R.id.card_feature_date;
            TextView cardFeatureDate = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureDate == null) {
                break missingId;
            }

            id = R.id.card_feature_image;
            AspectRatioImageView cardFeatureImage = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureImage == null) {
                break missingId;
            }

            id = R.id.card_feature_message_icon;
            ImageView cardFeatureMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureMessageIcon == null) {
                break missingId;
            }

            id = R.id.card_feature_profile_icon;
            ImageView cardFeatureProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureProfileIcon == null) {
                break missingId;
            }

            id = R.id.card_feature_reveal_layer;
            // Found as a plain View and handed to the nested binding's bind before the remaining
            // lookups run.
            View cardFeatureRevealLayer = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureRevealLayer == null) {
                break missingId;
            }
            RevealButtonsSaveArchiveBinding binding_cardFeatureRevealLayer = RevealButtonsSaveArchiveBinding.bind(cardFeatureRevealLayer);

            id = R.id.card_feature_summary;
            TextView cardFeatureSummary = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureSummary == null) {
                break missingId;
            }

            id = R.id.card_feature_swipe_layout;
            SwipeRevealLayout cardFeatureSwipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureSwipeLayout == null) {
                break missingId;
            }

            id = R.id.card_feature_title;
            TextView cardFeatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureTitle == null) {
                break missingId;
            }

            id = R.id.card_feature_top_layer;
            LinearLayout cardFeatureTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureTopLayer == null) {
                break missingId;
            }

            id = R.id.card_feature_type_icon;
            ImageView cardFeatureTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureTypeIcon == null) {
                break missingId;
            }

            id = R.id.card_feature_viewed_icon;
            ImageView cardFeatureViewedIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardFeatureViewedIcon == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; a root of another type fails this
            // cast.
            return new CellCardFeatureBinding((RelativeLayout) rootView, cardFeatureDate,
                    cardFeatureImage, cardFeatureMessageIcon, cardFeatureProfileIcon,
                    binding_cardFeatureRevealLayer, cardFeatureSummary, cardFeatureSwipeLayout,
                    cardFeatureTitle, cardFeatureTopLayer, cardFeatureTypeIcon, cardFeatureViewedIcon);
        }
        // Converts the id left by the break into its package:id/name resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
