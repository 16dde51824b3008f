/*
 * Renders a month as a 7-column grid: seven weekday headings, then blank cells up to the weekday
 * of the 1st, then one cell per day. showMonth rebuilds all derived state. setEvents, setMinMax
 * and both arrows go through it. It recomputes the blank count and the per-day marks from
 * m_events, then refreshes DayAdapter, which reads those fields. Days are compared at midnight in
 * the device's default time zone.
 */
package au.com.zalmenex.corestream.view.controls.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.databinding.CellCalendarDayItemBinding;
import au.com.zalmenex.corestream.databinding.CellCalendarWeekdayHeadingBinding;
import au.com.zalmenex.corestream.databinding.ControlMonthViewBinding;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// One month of the calendar: weekday headings, then the month's days; days with events are marked.
// Tapping a day with one event hands the listener its card, another day its date;
// the arrows move between the months set by setMinMax.
public class MonthView extends FrameLayout {

    private final ControlMonthViewBinding binding;

    MonthViewClickListeners m_listener;
    /**
     * Must not be null, because showMonth and dayClicked iterate it directly.
     */
    List<Event>             m_events = new ArrayList<>();
    final Calendar          m_month = Calendar.getInstance();   // first day of the month shown
    int                     m_minMonth = Integer.MIN_VALUE;     // months as year * 12 + month
    int                     m_maxMonth = Integer.MAX_VALUE;
    int                     m_leadingBlanks;                    // grid cells before day 1
    int[]                   m_dayEvents;                        // per day: 0 none, 1 only passed events, 2 upcoming events
    final DayAdapter        m_adapter = new DayAdapter();

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated before showMonth, which writes into the binding's views.
        binding = ControlMonthViewBinding.inflate(LayoutInflater.from(context), this, true);
        // m_month starts at the current time, so the current month is shown first. m_adapter
        // already exists here because field initializers run before the constructor body.
        showMonth(monthIndex());
        binding.controlMonthviewGrid.setNumColumns(7);
        binding.controlMonthviewGrid.setAdapter(m_adapter);
        binding.controlMonthviewGrid.setOnItemClickListener((parent, view, position, id) -> dayClicked(position));
        binding.controlMonthviewLeft.setOnClickListener(v -> showMonth(monthIndex() - 1));
        binding.controlMonthviewRight.setOnClickListener(v -> showMonth(monthIndex() + 1));
    }

    public void registerClickListener(MonthViewClickListeners listener) {
        m_listener = listener;
    }

    public void setEvents(List<Event> events) {
        m_events = events;
        showMonth(monthIndex());
    }

    // months are 0-based, as Calendar.MONTH
    public void setMinMax(int firstMonth, int firstYear, int lastMonth, int lastYear) {
        m_minMonth = firstYear * 12 + firstMonth;
        m_maxMonth = lastYear * 12 + lastMonth;
        showMonth(monthIndex());
    }

    int monthIndex() {
        return m_month.get(Calendar.YEAR) * 12 + m_month.get(Calendar.MONTH);
    }

    // shows the month (year * 12 + month), kept within min/max
    void showMonth(int index) {
        // Clamps to the range, so a tap past either end simply redraws the limit month.
        index = Math.max(m_minMonth, Math.min(m_maxMonth, index));
        // clear() zeroes the time of day, so m_month and dateOfDay give midnight, which matches
        // the startOfDay values in runsOn.
        m_month.clear();
        // index is 12*Y + M, so index / 12 is Y and index % 12 is M. For example, 131 gives year
        // 10, month 11, which is December.
        m_month.set(index / 12, index % 12, 1);

        binding.controlMonthviewName.setText(DateFormat.format("MMMM yyyy", m_month));
        binding.controlMonthviewLeft.setVisibility(index > m_minMonth ? VISIBLE : INVISIBLE);
        binding.controlMonthviewRight.setVisibility(index < m_maxMonth ? VISIBLE : INVISIBLE);

        // Blank cells depend on the locale's first weekday. A month starting on Wednesday (4) with
        // Sunday (1) first gives (4 - 1 + 7) % 7 = 3 blanks. With Monday (2) first it gives 2.
        m_leadingBlanks = (m_month.get(Calendar.DAY_OF_WEEK) - m_month.getFirstDayOfWeek() + 7) % 7;
        // Slot 0 is unused so day numbers index directly. A 30-day month gets 31 slots.
        m_dayEvents = new int[m_month.getActualMaximum(Calendar.DAY_OF_MONTH) + 1];
        for (Event event : m_events) {
            markEvent(event);
        }
        m_adapter.notifyDataSetChanged();
    }

    // marks each day of this month from the event's start day to its end day
    void markEvent(Event event) {
        for (int day = 1; day < m_dayEvents.length; day++) {
            if (runsOn(event, day)) {
                // Upcoming (2) outranks passed-only (1), so a day that has both is shown as
                // upcoming.
                m_dayEvents[day] = Math.max(m_dayEvents[day], event.eventHasPassed ? 1 : 2);
            }
        }
    }

    // whether the day of this month lies from the event's start day to its end day
    boolean runsOn(Event event, int day) {
        // Events without a start are never marked or matched.
        if (event.card.date_start == null) { return false; }

        long start = startOfDay(event.card.date_start);
        // A missing end makes a one-day event. An end before the start collapses to the start day.
        long end = event.card.date_end != null ? Math.max(start, startOfDay(event.card.date_end)) : start;
        long time = dateOfDay(day).getTime();
        return time >= start && time <= end;
    }

    static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Rebuilds the date with hour, minute and second zeroed in the default zone.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    Date dateOfDay(int day) {
        // Cloned so that m_month, which the grid and headings read, stays unchanged.
        Calendar calendar = (Calendar) m_month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    // day of the month in a grid cell, 0 for headings and blanks
    int dayAt(int position) {
        // With 3 blanks, position 10 gives 10 - 7 - 3 + 1 = 1. Positions 7 to 9 give 0 or less and
        // so return 0.
        int day = position - 7 - m_leadingBlanks + 1;
        return day >= 1 && day < m_dayEvents.length ? day : 0;
    }

    // a day with exactly one event opens its card, any other day is shown in the list
    void dayClicked(int position) {
        int day = dayAt(position);
        // Ignores headings and blanks, and also taps made before a listener is registered.
        if (day == 0 || m_listener == null) { return; }

        List<Event> events = new ArrayList<>();
        for (Event event : m_events) {
            if (runsOn(event, day)) { events.add(event); }
        }
        // Zero events or several events both go to dateClicked.
        if (events.size() == 1) {
            m_listener.cardClicked(events.get(0).card);
        } else {
            m_listener.dateClicked(dateOfDay(day));
        }
    }

    class DayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Headings plus blanks plus days. With 3 blanks and 31 days that is 7 + 3 + 31 = 41.
            return 7 + m_leadingBlanks + m_dayEvents.length - 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the grid ask isEnabled for each cell.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headings and blank cells ignore taps.
            return dayAt(position) > 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (position < 7) {
                CellCalendarWeekdayHeadingBinding heading = CellCalendarWeekdayHeadingBinding.inflate(inflater, parent, false);
                // With Monday (2) as the first weekday, position 0 gives (1 + 0) % 7 + 1 = 2
                // (Monday) and position 6 gives 1 (Sunday).
                int weekday = (m_month.getFirstDayOfWeek() - 1 + position) % 7 + 1;
                // getShortWeekdays is indexed by the Calendar weekday constants 1 to 7.
                heading.cellCalendarWeekDayHeadingLabel.setText(DateFormatSymbols.getInstance().getShortWeekdays()[weekday]);
                return heading.getRoot();
            }

            CellCalendarDayItemBinding cell = CellCalendarDayItemBinding.inflate(inflater, parent, false);
            int day = dayAt(position);
            cell.cellCalendarDayLabel.setText(day > 0 ? String.valueOf(day) : "");
            if (day > 0 && m_dayEvents[day] > 0) {
                cell.cellCalendarDayLabel.setTypeface(null, Typeface.BOLD);
                cell.cellCalendarDayLabel.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.cs_blue));
                // Half opacity marks days whose events have all passed.
                cell.cellCalendarDayLabel.setAlpha(m_dayEvents[day] == 1 ? 0.5f : 1.0f);
            }
            return cell.getRoot();
        }
    }
}
