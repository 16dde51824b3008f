/*
 * Shows a Date in a calendar cell as an abbreviated weekday name ("EEE") and an unpadded day of
 * the month ("d").
 */
package au.com.zalmenex.corestream.view.cells;

import android.text.format.DateFormat;

import au.com.zalmenex.corestream.databinding.CellCalendarDayBinding;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import java.util.Date;

public class CalendarDayCell extends CellViewHolder {

    private final CellCalendarDayBinding binding;

    public CalendarDayCell(CellCalendarDayBinding binding) {
        super(binding.getRoot());
        // Writes a debug log line every time a cell is constructed.
        Log.debug("Debug: Binding: Where is CellCalendarDayBinding used?");
        this.binding = binding;
    }

    @Override
    public void setData(Object data, CellActionListener listener) {
        super.setData(data, listener);
        // The data must be a Date; any other type throws ClassCastException here.
        Date date = (Date) data;

        binding.cellCalendarDayName.setText(DateFormat.format("EEE", date));
        binding.cellCalendarDayInteger.setText(DateFormat.format("d", date));
    }

}
