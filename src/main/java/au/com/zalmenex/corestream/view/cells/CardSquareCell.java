/*
 * Binds a card to a square, swipeable layout showing title, summary, relative time, a
 * low-resolution image, a profile icon and a type icon. The constructor enables swipe and wires
 * the archive, save and open listeners once; each listener acts on the card that setData last
 * stored. Archive and save run only after a login check, and the card's flags are changed before
 * the listener or the button colour is updated.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardSquareBinding;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

public class CardSquareCell extends CellViewHolder
{

    CardEntity m_card;
    private final CellCardSquareBinding binding;

    public CardSquareCell(CellCardSquareBinding i_binding) {
        super(i_binding.getRoot(), false);
        this.binding = i_binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object i_data, CellActionListener i_cellActionListener) {
        super.setData(i_data, i_cellActionListener);
        // The cast expects a CardEntity; any other item throws ClassCastException.
        m_card = (CardEntity)i_data;

        m_card.cardText().setCellLabels(
            binding.cardSquareTitle,
            binding.cardSquareSummary
        );

        binding.cardSquareDate.setText(m_card.timeAgo());
        {
            // An image_lowres string shorter than two characters is treated as absent, and the
            // image view is hidden instead of being loaded.
            if ((m_card.image_lowres != null) && (m_card.image_lowres.length() >= 2)) {
                binding.cardSquareImage.setVisibility(View.VISIBLE);
                Picasso.get().load(m_card.image_lowres).into(binding.cardSquareImage);
            } else {
                binding.cardSquareImage.setVisibility(View.GONE);
            }
        }
        ProfileIconCache.loadIcon(m_card, binding.cardSquareProfileIcon);

        // set card icon: no icon for html cards
        if (m_card.card_type.equals("html")) {
            binding.cardSquareTypeIcon.setVisibility(View.GONE);
        } else {
            binding.cardSquareTypeIcon.setVisibility(View.VISIBLE);
            binding.cardSquareTypeIcon.setImageBitmap(CardIconCache.getIconForCard(m_card));
        }

        // bg colours
        {
            // The save button starts out coloured to match is_saved; onClickSave keeps it in step
            // after each toggle.
            binding.cardSquareRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    private void addViewListeners()
    {
        binding.cardSquareRevealLayer.buttonArchive.setOnClickListener(view -> onClickDelete());
        binding.cardSquareRevealLayer.buttonSave.setOnClickListener(view -> onClickSave());
        this.getSwipeTopLayout().setOnClickListener(view -> onClickSwipeTopLayer());
    }

    void onClickDelete()
    {
        // Runs only when showAlertIfNotLoggedIn returns true. The card is flagged archived before
        // the listener receives the adapter position.
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            m_card.setAsArchived(true);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    void onClickSave()
    {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            binding.cardSquareRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout()
    {
        return binding.cardSquareSwipeLayout;
    }

    @Override
    public View getSwipeTopLayout()
    {
        return binding.cardSquareTopLayer;
    }

    void onClickSwipeTopLayer()
    {
        // Does nothing when no listener has been supplied through setData.
        if (cellActionListener != null)
            cellActionListener.cell_clicked(getAdapterPosition());
    }

    @Override
    public String getSwipeID()
    {
        // The ID combines this class's name and the card id, for example "CardSquareCell:42".
        // m_card must already be set by setData.
        return getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
