/*
 * Binds a CardEntity to a featured event cell: title, summary, a single start-date line, the
 * location in upper case, an image, profile and type icons, and saved and viewed indicators.
 * Construction enables swiping and wires the archive, save and top-layer tap handlers, which all
 * use the card stored by setData. Archive and tap report the adapter position to the cell action
 * listener. Save toggles the card and recolours its button.
 */
package au.com.zalmenex.corestream.view.cells;

import android.text.format.DateFormat;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardFeatureEventBinding;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

public class CardEventFeatureCell extends CellViewHolder {

    private final CellCardFeatureEventBinding binding;
    CardEntity m_card;

    public CardEventFeatureCell(CellCardFeatureEventBinding binding) {
        super(binding.getRoot(), false);
        this.binding = binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object data, CellActionListener listener) {
        super.setData(data, listener);

        m_card = (CardEntity) data;

        m_card.cardText().setCellLabels(binding.cellFeatureEventTitle, binding.cellFeatureEventSummary);

        if (m_card.date_start != null) {
            // Characters that are not pattern letters, such as @, pass through DateFormat
            // unchanged. The result is one line with abbreviated weekday, day, short month, year,
            // "@" and the 12-hour time.
            binding.cellFeatureEventStartDate.setText(DateFormat.format("E d MMM yyyy @ h:mm a", m_card.date_start));
            // A null location becomes an empty label instead of failing on toUpperCase.
            binding.cellFeatureEventLocation.setText(m_card.location != null ? m_card.location.toUpperCase() : "");
        } else {
            binding.cellFeatureEventStartDate.setText("");
            binding.cellFeatureEventLocation.setText("");
        }

        // Visibility depends on image having at least two characters, while the picture loaded is
        // image_lowres. GONE removes the view's space when there is no image.
        if (m_card.image != null && m_card.image.length() >= 2) {
            binding.cellFeatureEventImage.setVisibility(View.VISIBLE);
            Picasso.get().load(m_card.image_lowres).into(binding.cellFeatureEventImage);
        } else {
            binding.cellFeatureEventImage.setVisibility(View.GONE);
        }

        ProfileIconCache.loadIcon(m_card, binding.cellFeatureEventProfileIcon);

        // card_type must be non-null, because equals is called on it. Cards of type html hide the
        // type icon.
        if (m_card.card_type.equals("html")) {
            binding.cellFeatureEventTypeIcon.setVisibility(View.GONE);
        } else {
            binding.cellFeatureEventTypeIcon.setVisibility(View.VISIBLE);
            binding.cellFeatureEventTypeIcon.setImageBitmap(CardIconCache.getIconForCard(m_card));
        }

        binding.cardFeatureEventRevealLayer.buttonSave.setBackgroundColor(
                ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        // The viewed icon shows only for cards that have not been viewed yet.
        binding.cellFeatureEventViewedIcon.setVisibility(m_card.has_been_viewed ? View.GONE: View.VISIBLE);
    }

    private void addViewListeners() {
        binding.cardFeatureEventRevealLayer.buttonArchive.setOnClickListener(v -> onClickDelete());
        binding.cardFeatureEventRevealLayer.buttonSave.setOnClickListener(v -> onClickSave());

        getSwipeTopLayout().setOnClickListener(v -> this.onClickSwipeTopLayer());
    }

    void onClickDelete() {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            // Runs only when showAlertIfNotLoggedIn returns true. It marks the card archived, then
            // reports the adapter position as deleted.
            m_card.setAsArchived(true);
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    void onClickSave() {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            // The colour follows the toggled is_saved, using the same rule as setData.
            binding.cardFeatureEventRevealLayer.buttonSave.setBackgroundColor(
                    ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout() {
        return binding.cardFeatureEventSwipeLayout;
    }

    @Override
    public View getSwipeTopLayout() {
        return binding.cardFeatureEventTopLayer;
    }

    void onClickSwipeTopLayer() {
        // Taps are dropped when no listener has been set.
        if (cellActionListener != null) {
            cellActionListener.cell_clicked(getAdapterPosition());
        }
    }

    @Override
    public String getSwipeID() {
        return this.getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
