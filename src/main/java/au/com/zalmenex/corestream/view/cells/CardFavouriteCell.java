/*
 * Binds one card to a favourite-style layout that is embedded in the archived, saved and history
 * cell layouts. Each constructor takes one wrapper binding and keeps only its inner
 * cellCardFavourite part. setData fills that part from a CardEntity: title and summary, profile
 * icon, viewed and messenger markers, a type icon, and either a standard image block or an event
 * block with date, time and location. Subclasses call super.setData first and then read the bound
 * card from the protected m_card.
 */
package au.com.zalmenex.corestream.view.cells;

import android.text.format.DateFormat;
import android.view.View;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.CellCardArchivedBinding;
import au.com.zalmenex.corestream.databinding.CellCardFavouriteBinding;
import au.com.zalmenex.corestream.databinding.CellCardHistoryBinding;
import au.com.zalmenex.corestream.databinding.CellCardSavedBinding;
import au.com.zalmenex.corestream.utilities.helpers.DateUtil;
import au.com.zalmenex.corestream.utilities.utils.CardIconCache;
import au.com.zalmenex.corestream.utilities.utils.ProfileIconCache;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.squareup.picasso.Picasso;

import java.util.Date;

public class CardFavouriteCell extends CellViewHolder
{

    /**
     * Assigned in setData and protected so that subclasses can read the bound card, for example
     * its saved flag, after calling super.setData.
     */
    protected CardEntity m_card;
    private final CellCardFavouriteBinding binding;

    /**
     * The three constructors differ only in the wrapper type. None of them enables swipe or adds
     * listeners; subclasses do that themselves.
     */
    public CardFavouriteCell(CellCardArchivedBinding i_binding) {
        super(i_binding.getRoot(), false);
        this.binding = i_binding.cellCardFavourite;
    }

    public CardFavouriteCell(CellCardSavedBinding i_binding) {
        super(i_binding.getRoot(), false);
        this.binding = i_binding.cellCardFavourite;
    }

    public CardFavouriteCell(CellCardHistoryBinding i_binding) {
        super(i_binding.getRoot(), false);
        this.binding = i_binding.cellCardFavourite;
    }

    @Override
    public void setData(Object i_data, CellActionListener i_cellActionListener) {
        super.setData(i_data, i_cellActionListener);
        // The cast expects every item passed to this cell to be a CardEntity; any other type
        // throws ClassCastException.
        m_card = (CardEntity)i_data;

        m_card.cardText().setCellLabels(
            binding.cellFavouriteCardTitle,
            binding.cellFavouriteCardSummary
        );

        // image
        ProfileIconCache.loadIcon(m_card, binding.cellFavouriteCardProfileIcon);

        // mark viewed cards differently
        binding.cellFavouriteCardViewedIcon.setVisibility(m_card.has_been_viewed ? View.GONE : View.VISIBLE);
        // The viewed marker above shows only while the card has not been viewed, and the messenger
        // icon shows only when status_messenger is true.
        binding.cellFavouriteCardMessageIcon.setVisibility(m_card.status_messenger ? View.VISIBLE : View.GONE);

        // set card icon: no icon for html cards
        if (m_card.card_type.equals("html")) {
            // Only html cards hide the type icon; every other type, event included, gets a bitmap
            // from CardIconCache. card_type is compared with equals, so it must not be null.
            binding.cellFavouriteCardTypeIcon.setVisibility(View.GONE);
        } else {
            binding.cellFavouriteCardTypeIcon.setVisibility(View.VISIBLE);
            binding.cellFavouriteCardTypeIcon.setImageBitmap(CardIconCache.getIconForCard(m_card));
        }

        // default: non-event card
        if (!m_card.card_type.equals("event")) {
            binding.cellFavouriteCardStandardContainer.setVisibility(View.VISIBLE);
            binding.cellFavouriteCardEventContainer.setVisibility(View.GONE);

            // A URL shorter than two characters counts as absent, so an empty or one-character
            // string hides the image and is never passed to Picasso.
            if ((m_card.image_lowres != null) && (m_card.image_lowres.length() >= 2)) {
                binding.cellFavouriteCardImage.setVisibility(View.VISIBLE);
                Picasso.get().load(m_card.image_lowres).into(binding.cellFavouriteCardImage);
            } else {
                binding.cellFavouriteCardImage.setVisibility(View.GONE);
            }

        }
        // event card
        else {
            binding.cellFavouriteCardStandardContainer.setVisibility(View.GONE);
            binding.cellFavouriteCardEventContainer.setVisibility(View.VISIBLE);

            // image
            if ((m_card.image_lowres != null) && (m_card.image_lowres.length() >= 2)) {
                binding.cellFavouriteCardEventImage.setVisibility(View.VISIBLE);
                Picasso.get().load(m_card.image_lowres).into(binding.cellFavouriteCardEventImage);
            } else {
                // The standard block uses GONE, but the event image uses INVISIBLE, so it keeps
                // its space in the layout.
                binding.cellFavouriteCardEventImage.setVisibility(View.INVISIBLE);
            }

            // time strings
            if (m_card.date_start != null) {
                Date date_start = m_card.date_start;
                // This branch expects date_end to be present whenever date_start is, because both
                // dates are formatted below.
                Date date_end = m_card.date_end;

                // date and time strings
                binding.cellFavouriteCardEventDay.setText(DateUtil.getDayWithSuffix(date_start));
                binding.cellFavouriteCardEventMonth.setText(DateFormat.format("MMM", date_start));
                // The location text is always set here, but further down it is shown only when
                // location is non-null and longer than one character.
                binding.cellFavouriteCardEventDateLocation.setText(context.getString(R.string.event_location, m_card.location));
                // The start line always shows a literal "Start:" label, then the weekday, the
                // time, and the full day/month/year.
                binding.cellFavouriteCardEventDateFrom.setText(DateFormat.format("'Start:' E h:mm a d/M/yyyy", date_start));
                // When DateUtil.isSameDay says start and end fall on the same day, the end line
                // shows only "End:" and the time; otherwise it repeats the full weekday-and-date
                // pattern.
                binding.cellFavouriteCardEventDateTo.setText(DateFormat.format(DateUtil.isSameDay(date_start, date_end) ? "'End:'   h:mm a" : "'End:'   E h:mm a d/M/yyyy", date_end));

                // specifics
                binding.cellFavouriteCardEventDateLocation.setVisibility(((m_card.location != null) && (m_card.location.length() > 1)) ? View.VISIBLE : View.GONE);

            } else {
                // Without a start date every event label is blanked, so text from a card
                // previously bound to this recycled holder does not remain.
                binding.cellFavouriteCardEventDay.setText("");
                binding.cellFavouriteCardEventMonth.setText("");
                binding.cellFavouriteCardEventDateLocation.setText("");
                binding.cellFavouriteCardEventDateFrom.setText("");
                binding.cellFavouriteCardEventDateTo.setText("");
            }

        }
    }

}
