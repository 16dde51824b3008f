/*
 * Adds swipe actions to the favourite-style layout for history lists. The constructor passes the
 * history binding up so that CardFavouriteCell fills the embedded card views, then keeps the whole
 * binding here for the swipe layers and reveal buttons. setData runs the parent binding first,
 * which assigns m_card, and only then colours the save button from it.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.CellCardHistoryBinding;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public class CardHistoryCell extends CardFavouriteCell
{

    /**
     * This field shadows CardFavouriteCell's private binding, which holds only the inner card
     * part, not the swipe and reveal layers.
     */
    private final CellCardHistoryBinding binding;

    public CardHistoryCell(CellCardHistoryBinding i_binding) {
        super(i_binding);
        this.binding = i_binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object i_data, CellActionListener i_cellActionListener)
    {
        super.setData(i_data, i_cellActionListener);
        // This must come after super.setData, because m_card is assigned there.
        binding.cardHistoryRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
    }

    private void addViewListeners()
    {
        binding.cardHistoryRevealLayer.buttonArchive.setOnClickListener(view -> onClickDelete());
        binding.cardHistoryRevealLayer.buttonSave.setOnClickListener(view -> onClickSave());
        this.getSwipeTopLayout().setOnClickListener(view -> onClickSwipeTopLayer());
    }

    /**
     * Runs only when the login check returns true. The card is marked archived before the listener
     * is told its position.
     */
    void onClickDelete()
    {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            m_card.setAsArchived(true);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    void onClickSave()
    {
        // This toggles is_saved and recolours the button straight away.
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            binding.cardHistoryRevealLayer.buttonSave.setBackgroundColor(ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout()
    {
        return binding.cardHistorySwipeLayout;
    }

    @Override
    public View getSwipeTopLayout() {
        return binding.cardHistoryTopLayer;
    }

    void onClickSwipeTopLayer()
    {
        if (cellActionListener != null)
            cellActionListener.cell_clicked(getAdapterPosition());
    }

    @Override
    public String getSwipeID()
    {
        // The ID combines this class's name and the card id, for example "CardHistoryCell:5".
        return getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
