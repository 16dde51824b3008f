package au.com.zalmenex.corestream.view.controls.calendar;

import au.com.zalmenex.corestream.data.views.CardEntity;

import java.util.Date;

// An event card shown in the calendar; it has passed once its end (or start, if it has no end) is before now
public class Event {

    public CardEntity card;
    public boolean eventHasPassed;

    public Event(CardEntity card) {
        this.card = card;
        Date end = card.date_end != null ? card.date_end : card.date_start;
        eventHasPassed = end != null && end.before(new Date());
    }
}
