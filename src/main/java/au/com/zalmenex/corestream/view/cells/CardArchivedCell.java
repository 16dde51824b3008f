/*
 * An archived-card cell built on CardFavouriteCell with its own binding. It enables swiping and
 * wires a restore button and a tap on the top layer to the cell action listener.
 */
package au.com.zalmenex.corestream.view.cells;

import android.view.View;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.CellCardArchivedBinding;
import au.com.zalmenex.corestream.view.utils.Alert;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public class CardArchivedCell extends CardFavouriteCell {

    private final CellCardArchivedBinding binding;

    public CardArchivedCell(CellCardArchivedBinding binding) {
        super(binding);
        this.binding = binding;
        enableSwipe();
        addViewListeners();
    }

    private void addViewListeners() {
        binding.cardArchivedRevealLayer.buttonRestore.setOnClickListener(v -> onClickRestore());

        getSwipeTopLayout().setOnClickListener(v -> this.onClickSwipeTopLayer());
    }

    void onClickRestore() {
        // Restore runs only when showAlertIfNotLoggedIn returns true. It clears the archived flag
        // first, then reports the cell's adapter position as deleted.
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_required_title)) {
            m_card.setAsArchived(false);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout() {
        return binding.cardArchivedSwipeLayout;
    }

    @Override
    public View getSwipeTopLayout() {
        return binding.cardArchivedTopLayer;
    }

    void onClickSwipeTopLayer() {
        if (cellActionListener != null) {
            cellActionListener.cell_clicked(getAdapterPosition());
        }
    }

    @Override
    public String getSwipeID() {
        // Joins the class name and the card id, for example "CardArchivedCell:42", so the same
        // card id in different cell types gets different swipe IDs.
        return this.getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
