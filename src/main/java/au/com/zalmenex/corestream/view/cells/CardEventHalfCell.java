/*
 * Binds a CardEntity to a square event cell: title, summary, time-ago text, day with suffix and
 * full month name, a low-res image, profile and type icons, and saved, messenger and viewed
 * indicators. The constructor enables swiping and wires the archive and save buttons plus a tap on
 * the top layer. These handlers use the card stored by setData, so setData must come first.
 * Archive and tap go to the cell action listener by adapter position, while save toggles the card
 * and recolours its button.
 */
package au.com.zalmenex.corestream.view.cells;

import android.text.format.DateFormat;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardSquareEventBinding;
import au.com.zalmenex.corestream.utilities.helpers.DateUtil;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

public class CardEventHalfCell extends CellViewHolder {

    private final CellCardSquareEventBinding binding;

    public CardEventHalfCell(CellCardSquareEventBinding binding) {
        super(binding.getRoot(), false);
        this.binding = binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object data, CellActionListener listener) {
        super.setData(data, listener);

        m_card = (CardEntity) data;

        m_card.cardText().setCellLabels(binding.cellSquareEventTitle, binding.cellSquareEventSummary);
        binding.cellSquareEventDate.setText(m_card.timeAgo());

        // The day comes from DateUtil.getDayWithSuffix and the month from "MMMM", the full month
        // name. Without a start date both are cleared, so a reused cell keeps no old text.
        if (m_card.date_start != null) {
            binding.cellSquareEventDay.setText(DateUtil.getDayWithSuffix(m_card.date_start));
            binding.cellSquareEventMonth.setText(DateFormat.format("MMMM", m_card.date_start));
        } else {
            binding.cellSquareEventDay.setText("");
            binding.cellSquareEventMonth.setText("");
        }

        // URLs under two characters count as missing. GONE drops the image's space from the
        // layout.
        if (m_card.image_lowres != null && m_card.image_lowres.length() >= 2) {
            binding.cellSquareEventImage.setVisibility(View.VISIBLE);
            Picasso.get().load(m_card.image_lowres).into(binding.cellSquareEventImage);
        } else {
            binding.cellSquareEventImage.setVisibility(View.GONE);
        }

        ProfileIconCache.loadIcon(m_card, binding.cellSquareEventProfileIcon);

        // card_type must be non-null, because equals is called on it. Cards of type html hide the
        // type icon.
        if (m_card.card_type.equals("html")) {
            binding.cellSquareEventTypeIcon.setVisibility(View.GONE);
        } else {
            binding.cellSquareEventTypeIcon.setVisibility(View.VISIBLE);
            binding.cellSquareEventTypeIcon.setImageBitmap(CardIconCache.getIconForCard(m_card));
        }

        binding.cardSquareEventRevealLayer.buttonSave.setBackgroundColor(
                ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        // The messenger icon appears only when status_messenger is true, and the viewed icon only
        // for cards not yet viewed.
        binding.cellSquareEventMessageIcon.setVisibility(m_card.status_messenger ? View.VISIBLE : View.GONE);
        binding.cellSquareEventViewedIcon.setVisibility(m_card.has_been_viewed ? View.GONE: View.VISIBLE);
    }

    private void addViewListeners() {
        binding.cardSquareEventRevealLayer.buttonArchive.setOnClickListener(v -> onClickDelete());
        binding.cardSquareEventRevealLayer.buttonSave.setOnClickListener(v -> onClickSave());

        getSwipeTopLayout().setOnClickListener(v -> this.onClickSwipeTopLayer());
    }

    void onClickDelete() {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            // Runs only after showAlertIfNotLoggedIn returns true. The archived flag is set before
            // the listener is told that this adapter position was deleted.
            m_card.setAsArchived(true);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    void onClickSave() {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            // The button colour is re-read from the toggled is_saved, using the same rule as
            // setData.
            binding.cardSquareEventRevealLayer.buttonSave.setBackgroundColor(
                    ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout() {
        return binding.cardSquareEventSwipeLayout;
    }

    @Override
    public View getSwipeTopLayout() {
        return binding.cardSquareEventTopLayer;

    }

    void onClickSwipeTopLayer() {
        // Without a listener, taps are ignored.
        if (cellActionListener != null) {
            cellActionListener.cell_clicked(getAdapterPosition());
        }
    }

    /**
     * Holds the card last bound by setData; the click handlers and getSwipeID dereference it.
     */
    CardEntity m_card;

    @Override
    public String getSwipeID() {
        return this.getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
