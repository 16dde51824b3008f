/*
 * Binds a card to a swipeable feature layout with a full-size image, and handles the buttons that
 * swiping reveals. The constructor enables swipe and wires listeners once; the listeners act on
 * whatever card setData last stored in m_card. Archive and save pass through a login check first.
 * Archive marks the card and reports the adapter position through cell_deleted, save flips the
 * saved flag and recolours its button, and a tap on the top layer reports cell_clicked.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardFeatureBinding;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

public class CardFeatureCell extends CellViewHolder
{

    CardEntity m_card;
    private final CellCardFeatureBinding binding;

    /**
     * Listeners are added here rather than in setData, so rebinding the holder to another card
     * does not stack extra listeners.
     */
    public CardFeatureCell(CellCardFeatureBinding i_binding) {
        super(i_binding.getRoot(), false);
        this.binding = i_binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object i_data, CellActionListener i_cellActionListener) {
        super.setData(i_data, i_cellActionListener);
        m_card = (CardEntity)i_data;

        m_card.cardText().setCellLabels(
            binding.cardFeatureTitle,
            binding.cardFeatureSummary
        );

        // date/time
        binding.cardFeatureDate.setText(m_card.timeAgo());

        // image
        Log.message("FULL IMG "  + m_card.image);
        // Uses the full image field, not image_lowres as the other card cells do. A string under
        // two characters is treated as missing.
        if ((m_card.image != null) && (m_card.image.length() >= 2)) {
            binding.cardFeatureImage.setVisibility(View.VISIBLE);
            Picasso.get().load(m_card.image).into(binding.cardFeatureImage);
        } else {
            binding.cardFeatureImage.setVisibility(View.GONE);
        }
        ProfileIconCache.loadIcon(m_card, binding.cardFeatureProfileIcon);

        // set card icon: no icon for html cards
        if (m_card.card_type.equals("html")) {
            binding.cardFeatureTypeIcon.setVisibility(View.GONE);
        } else {
            binding.cardFeatureTypeIcon.setVisibility(View.VISIBLE);
            binding.cardFeatureTypeIcon.setImageBitmap(CardIconCache.getIconForCard(m_card));
        }

        // bg colours
        {
            // The save button colour follows is_saved: cs_saved when the card is saved,
            // cs_disabled otherwise. onClickSave repeats this after toggling.
            binding.cardFeatureRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }

        // show messenger icon, if applicable
        binding.cardFeatureMessageIcon.setVisibility(m_card.status_messenger ? View.VISIBLE : View.GONE);

        // mark un-viewed cards differently
        binding.cardFeatureViewedIcon.setVisibility(m_card.has_been_viewed ? View.GONE : View.VISIBLE);
    }

    private void addViewListeners()
    {
        binding.cardFeatureRevealLayer.buttonArchive.setOnClickListener(view -> onClickDelete());
        binding.cardFeatureRevealLayer.buttonSave.setOnClickListener(view -> onClickSave());
        this.getSwipeTopLayout().setOnClickListener(view -> onClickSwipeTopLayer());
    }

    /**
     * This runs only when showAlertIfNotLoggedIn returns true. The card is flagged as archived
     * before the listener is told, so the listener sees it already archived.
     */
    void onClickDelete()
    {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            m_card.setAsArchived(true);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    /**
     * This toggles the card's saved state and recolours the button at once, without rebinding the
     * cell.
     */
    void onClickSave()
    {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            binding.cardFeatureRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout()
    {
        return binding.cardFeatureSwipeLayout;
    }

    @Override
    public View getSwipeTopLayout()
    {
        return binding.cardFeatureTopLayer;
    }

    void onClickSwipeTopLayer()
    {
        // Does nothing when setData has not supplied a listener.
        if (cellActionListener != null)
            cellActionListener.cell_clicked(getAdapterPosition());
    }

    @Override
    public String getSwipeID()
    {
        // Prefixing the simple class name keeps IDs from different cell types apart, for example
        // "CardFeatureCell:42". m_card must already have been set by setData.
        return getClass().getSimpleName() + ":" + m_card.id_card;
    }

}
