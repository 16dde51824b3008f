/*
 * Callbacks MonthView makes on a day tap: the date, or the single event's card.
 */
package au.com.zalmenex.corestream.view.controls.calendar;

import au.com.zalmenex.corestream.data.views.CardEntity;

import java.util.Date;

public interface MonthViewClickListeners {
    void dateClicked(Date date);
    void cardClicked(CardEntity card);
}
