/*
 * Binds a CardEntity to an event list cell: title and summary, time-ago text, a low-res image,
 * event day, month, start and end times, location, profile and type icons, and saved, messenger
 * and viewed indicators. The constructor enables swiping and wires the archive and save buttons on
 * the reveal layer, plus a tap on the top layer. Those handlers act on the card stored by setData,
 * so setData must run before any click. Archive and tap go out through the cell action listener by
 * adapter position, while save toggles the card and recolours its button in place.
 */
package au.com.zalmenex.corestream.view.cells;

import android.text.format.DateFormat;
import android.view.View;

import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardEventBinding;
import au.com.zalmenex.corestream.utilities.helpers.DateUtil;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.Alert;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class CardEventCell extends CellViewHolder {

    private final CellCardEventBinding binding;

    public CardEventCell(CellCardEventBinding binding) {
        super(binding.getRoot(), false);
        this.binding = binding;
        enableSwipe();
        addViewListeners();
    }

    @Override
    public void setData(Object data, CellActionListener listener) {
        super.setData(data, listener);

        m_card = (CardEntity) data;

        m_card.cardText().setCellLabels(binding.cellEventTitle, binding.cellEventSummary);

        binding.cellEventDate.setText(m_card.timeAgo());

        // A URL shorter than two characters counts as no image. INVISIBLE keeps the image's space,
        // so the layout does not shift.
        if (m_card.image_lowres != null && m_card.image_lowres.length() >= 2) {
            binding.cellEventImage.setVisibility(View.VISIBLE);
            Picasso.get().load(m_card.image_lowres).into(binding.cellEventImage);
        } else {
            binding.cellEventImage.setVisibility(View.INVISIBLE);
        }

        // Without a start date, every date and location label is cleared, so a reused cell shows
        // no text from an earlier card.
        if (m_card.date_start != null) {
            Date f = m_card.date_start;
            Date t = m_card.date_end;
            binding.cellEventDay.setText(DateUtil.getDayWithSuffix(f));
            binding.cellEventMonth.setText(DateFormat.format("MMM", f));

            binding.cellEventDateLocation.setText(context.getString(R.string.event_location, m_card.location));

            String format1 = "'Start:' E h:mm a d/M/yyyy";
            binding.cellEventDateFrom.setText(DateFormat.format(format1, f));

            // When start and end fall on the same day, only the end time is shown, without
            // repeating the weekday and date.
            format1 = DateUtil.isSameDay(f, t) ? "'End:'   h:mm a" : "'End:'   E h:mm a d/M/yyyy";
            binding.cellEventDateTo.setText(DateFormat.format(format1, t));

            // The location label is filled above but is shown only when location has more than one
            // character.
            boolean okToShowLocation = m_card.location != null && m_card.location.length() > 1;
            binding.cellEventDateLocation.setVisibility(okToShowLocation ? View.VISIBLE : View.GONE);
        } else {
            binding.cellEventDay.setText("");
            binding.cellEventMonth.setText("");
            binding.cellEventDateLocation.setText("");
            binding.cellEventDateFrom.setText("");
            binding.cellEventDateTo.setText("");
        }

        ProfileIconCache.loadIcon(m_card, binding.cellEventProfileIcon);


        // card_type must be non-null, because equals is called on it. Cards of type html show no
        // type icon.
        if (m_card.card_type.equals("html")) {
            binding.cellEventTypeIcon.setVisibility(View.GONE);
        } else {
            binding.cellEventTypeIcon.setVisibility(View.VISIBLE);
            binding.cellEventTypeIcon.setImageBitmap(CardIconCache.getIconForCard(m_card));
        }

        binding.cardEventRevealLayer.buttonSave.setBackgroundColor(
                ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));

        binding.cellEventMessageIcon.setVisibility(m_card.status_messenger ? View.VISIBLE : View.GONE);

        binding.cellEventViewedIcon.setVisibility(m_card.has_been_viewed ? View.GONE: View.VISIBLE);
    }

    public void setDimmed(boolean dim) {
        // Dimmed cells use 0.3 alpha and normal cells use 1.0.
        float a = dim ? 0.3f :1.0f;

        // The image gets min(a − 0.2, 0.4): 0.1 when dimmed and 0.4 (not 0.8) when not, so the
        // image stays faded either way.
        binding.cellEventImage.setAlpha(Math.min(a - 0.2f, 0.4f)); // image has special requirement to dim
        binding.cellEventDay.setAlpha(a);
        binding.cellEventMonth.setAlpha(a);
        binding.cellEventTitle.setAlpha(a);
        binding.cellEventDate.setAlpha(a);
        binding.cellEventDateLocation.setAlpha(a);
        binding.cellEventDateFrom.setAlpha(a);
        binding.cellEventDateTo.setAlpha(a);
        binding.cellEventSummary.setAlpha(a);
        binding.cellEventTypeIcon.setAlpha(a);
        binding.cellEventMessageIcon.setAlpha(a);
        binding.cellEventViewedIcon.setAlpha(a);
        binding.cellEventProfileIcon.setAlpha(a);
    }

    private void addViewListeners() {
        binding.cardEventRevealLayer.buttonArchive.setOnClickListener(v -> onClickDelete());
        binding.cardEventRevealLayer.buttonSave.setOnClickListener(v -> onClickSave());

        getSwipeTopLayout().setOnClickListener(v -> this.onClickSwipeTopLayer());
    }

    void onClickDelete() {
        if(Alert.showAlertIfNotLoggedIn(R.string.alert_login_remove_text)) {
            m_card.setAsArchived(true);
            // These two steps run only if showAlertIfNotLoggedIn returns true. The flag is set
            // first, then the adapter position is reported as deleted.
            cellActionListener.cell_deleted(getAdapterPosition());
        }
    }

    void onClickSave() {
        if (Alert.showAlertIfNotLoggedIn(R.string.alert_login_save_text)) {
            m_card.toggleSaved();
            // Recomputes the button colour from the toggled is_saved, so it matches what setData
            // would draw.
            binding.cardEventRevealLayer.buttonSave.setBackgroundColor(
                    ContextCompat.getColor(context, m_card.is_saved ? R.color.cs_saved : R.color.cs_disabled));
        }
    }

    @Override
    public SwipeRevealLayout getSwipeRevealLayout() {
        return binding.cardEventSwipeLayout;
    }

    @Override
    public View getSwipeTopLayout() {
        return binding.cardEventTopLayer;
    }

    void onClickSwipeTopLayer() {
        if (cellActionListener != null) {
            cellActionListener.cell_clicked(getAdapterPosition());
        }
    }

    CardEntity m_card;

    @Override
    public String getSwipeID() {
        // Class name plus card id, so swipe state is keyed per cell type and per card.
        return this.getClass().getSimpleName() + ":" + m_card.id_card;
    }
}
