/*
 * Tests the calendar screen in two ways. One run fetches seeded content from the BackendServer for
 * two profiles and checks the list's month headings, the marked days and what a tapped day opens.
 * The other fills a MonthView with hand-made events and records its click callbacks. The helpers
 * drive the view only through its own arrows, grid and labels. Each test runs with the default
 * time zone set to GMT and restored afterwards, because the dates are built and shown in that
 * zone.
 */
package au.com.zalmenex.corestream.calendar;

import static au.com.zalmenex.corestream.search.ContentSearchTest.addProfile;
import static au.com.zalmenex.corestream.search.ContentSearchTest.cell;
import static au.com.zalmenex.corestream.search.ContentSearchTest.find;
import static au.com.zalmenex.corestream.search.ContentSearchTest.listTexts;
import static au.com.zalmenex.corestream.search.ContentSearchTest.openFromMenu;
import static au.com.zalmenex.corestream.search.ContentSearchTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import au.com.zalmenex.corestream.Launcher;
import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.activities.CalendarActivity;
import au.com.zalmenex.corestream.activities.CardActivity;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.network.managers.NetworkManager;
import au.com.zalmenex.corestream.view.controls.calendar.Event;
import au.com.zalmenex.corestream.view.controls.calendar.MonthView;
import au.com.zalmenex.corestream.view.controls.calendar.MonthViewClickListeners;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import stubserver.BackendServer;

// The calendar lists the event cards by month; its month view marks their days, a tapped day opens its one event or is shown in the list
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Saved before the switch so restoreTimeZone can put the JVM-wide default back for later
     * tests.
     */
    final TimeZone m_timeZone = TimeZone.getDefault();
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR); // the stand-in's seed puts its events in this year

    @Before
    public void useGmt() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT")); // the seed's event times are GMT; the days are the phone's
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(m_timeZone);
    }

    @Test
    public void monthMarksEventDaysAndTappingADayOpensItsEventOrListsIt() throws Exception {
        BackendServer.startForTests();
        addProfile("harbour-council");
        addProfile("riverside-school");
        // Fetches the profiles' content now, and the wait lets the reply be stored before the
        // calendar opens.
        NetworkManager.sharedManger.fetchLatestContentImediately();
        Launcher.waitForNetwork();

        Activity calendar = openFromMenu(R.id.menu_button_calendar).get();
        RecyclerView list = calendar.findViewById(R.id.activity_calendar_recycleview_cards);
        String cards = listTexts(list);
        // (?s) lets .* cross lines, so the festival must be listed under a July heading and the
        // excursion under a later August heading.
        assertTrue(cards, cards.matches("(?s)July " + YEAR + ".*Harbour Lights Festival.*August " + YEAR + ".*Excursion to the museum.*"));
        StringBuilder listed = new StringBuilder(); // the months with events, and this one
        // The TreeSet sorts the months and drops a repeat: in March it gives March, July, August,
        // while in July it gives only July, August.
        for (int month : new TreeSet<>(Arrays.asList(Calendar.JULY, Calendar.AUGUST, Calendar.getInstance().get(Calendar.MONTH)))) {
            listed.append(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date(YEAR, month, 1, 0))).append('\n');
        }
        // The replaceAll keeps only lines made of a capitalised month name and a four-digit year.
        // So the list's headings must be exactly these months, in this order.
        assertEquals(cards, listed.toString(), cards.replaceAll("(?m)^(?![A-Z][a-z]+ \\d{4}$).*\n", ""));

        // Switches the segment control to the month view.
        find(calendar.findViewById(R.id.activity_calendar_segmentview), "Month").performClick();
        MonthView month = calendar.findViewById(R.id.activity_calendar_monthview);
        assertEquals(View.VISIBLE, month.getVisibility());
        showMonth(month, "August " + YEAR);
        // Marked days are compared as text, space separated, in grid order.
        assertEquals("20 21", markedDays(month));
        showMonth(month, "July " + YEAR);
        assertEquals("10 11 12", markedDays(month));

        tapDay(month, "11"); // the festival's day: its only event opens
        assertEquals(CardActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
        tapDay(month, "13"); // no event: the list shows the closest before it
        // Tapping a day without a single event hides the month and shows the list.
        assertEquals(View.INVISIBLE, month.getVisibility());
        // The list is scrolled so the festival's row is the first one visible.
        int top = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(texts(list.getLayoutManager().findViewByPosition(top)).contains("Harbour Lights Festival"));

        find(cell(list, "Harbour Lights Festival"), "Harbour Lights Festival").performClick();
        assertEquals(CardActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }

    // An event is marked on each day from its start to its end, also when it runs into the next month;
    // a tapped day with one event hands on its card, a day with two its date
    @Test
    public void eventsFallOnTheirDaysAcrossMonths() {
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        MonthView month = calendar.findViewById(R.id.activity_calendar_monthview);
        // Month 0 is January, so this event runs from the 30th of January at 18:00 to the 2nd of
        // February at 09:00.
        Event spanning = event(date(2025, 0, 30, 18), date(2025, 1, 2, 9));
        // Two events on the same March day, at different hours, make that day one with two events.
        month.setEvents(Arrays.asList(spanning, event(date(2025, 2, 15, 10), null), event(date(2025, 2, 15, 18), null)));
        // The test later expects the left arrow to be hidden on January 2025, the lower bound
        // given here.
        month.setMinMax(0, 2025, 2, 2025);
        List<Object> tapped = new ArrayList<>();
        month.registerClickListener(new MonthViewClickListeners() {
            @Override public void dateClicked(Date date) { tapped.add(date); }
            @Override public void cardClicked(CardEntity card) { tapped.add(card); }
        });

        showMonth(month, "March 2025");
        assertEquals("15", markedDays(month));
        tapDay(month, "15");
        // Compared in whole seconds because date() keeps the milliseconds Calendar.getInstance()
        // had, which set() does not clear.
        assertEquals(date(2025, 2, 15, 0).getTime() / 1000, ((Date) tapped.get(0)).getTime() / 1000);
        showMonth(month, "February 2025");
        // The spanning event's days in its second month.
        assertEquals("1 2", markedDays(month));
        showMonth(month, "January 2025");
        assertEquals("30 31", markedDays(month));
        tapDay(month, "31");
        // The day's single event hands on its card as the second callback recorded.
        assertEquals(spanning.card, tapped.get(1));
        assertEquals(View.INVISIBLE, month.findViewById(R.id.control_monthview_left).getVisibility());
    }

    // Taps the month view's day as a finger would
    static void tapDay(MonthView month, String day) {
        GridView grid = month.findViewById(R.id.control_monthview_grid);
        // Scans the adapter's cells from the first until one's text is the day, and takes that
        // first match.
        int position = 0;
        while (!texts(grid.getAdapter().getView(position, null, grid)).trim().equals(day)) position++;
        grid.performItemClick(null, position, position);
        // Runs what the click posted to the main thread before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Event event(Date start, Date end) {
        CardEntity card = new CardEntity();
        card.date_start = start;
        card.date_end = end;
        return new Event(card);
    }

    /**
     * Built in the default time zone, which is GMT during these tests; the month counts from zero
     * and the minutes and seconds are zeroed.
     */
    static Date date(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, 0, 0);
        return calendar.getTime();
    }

    // Moves the month view with its arrows until it shows the month
    static void showMonth(MonthView month, String name) {
        TextView shown = month.findViewById(R.id.control_monthview_name);
        // At most 36 arrow clicks, three years either way; the assertion below fails if the month
        // was not reached.
        for (int i = 0; i < 36 && !shown.getText().toString().equals(name); i++) {
            // The direction comes from comparing the parsed target month with the parsed month
            // shown.
            boolean later = parse(name).after(parse(shown.getText().toString()));
            month.findViewById(later ? R.id.control_monthview_right : R.id.control_monthview_left).performClick();
        }
        assertEquals(name, shown.getText().toString());
    }

    static Date parse(String monthName) {
        try {
            return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).parse(monthName);
        } catch (ParseException e) {
            // A month name that does not parse fails the test.
            throw new AssertionError(e);
        }
    }

    // The days the month view shows in bold, as it marks days with events
    static String markedDays(MonthView month) {
        GridView grid = month.findViewById(R.id.control_monthview_grid);
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.cell_calendar_day_label);
            // Bold is how the month view marks a day with events; cells without a day label are
            // skipped.
            if (label != null && label.getTypeface() != null && label.getTypeface().getStyle() == Typeface.BOLD) days.append(' ').append(label.getText());
        }
        return days.toString().trim();
    }
}
