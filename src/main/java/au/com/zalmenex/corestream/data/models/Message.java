/*
 * DBFlow model for one chat message row: id, sent time, outgoing and read flags, text, sender name
 * and chat id, plus a helper that turns the sent time into display text.
 */
package au.com.zalmenex.corestream.data.models;

import android.text.format.DateUtils;
import android.text.format.Time;

import au.com.zalmenex.corestream.data.mapping.DataMapping;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressWarnings("WeakerAccess")
public class Message extends BaseModel {
  @DataMapping(mappingTypes = 1)
  public int id_message;

  public Date date_message;

  public boolean status_out;

  public boolean status_read;

  public String message;

  public String from_name;

  public int id_chat;

  // relative 'time ago' within one hour, absolute date and time beyond that
  public String timeAgo() {
    long dateToShow;
    String format;

    // date_message must be set; a null date throws NullPointerException here.
    long time = date_message.getTime();

    Time t = new Time();
    t.set(time + TimeZone.getDefault().getOffset(time));
    dateToShow = t.toMillis(true);

    // 3600000 ms is one hour: a gap of 90 minutes (5400000 ms) in either direction uses the
    // absolute pattern, while a gap of 30 minutes uses the relative span.
    if (Math.abs(System.currentTimeMillis() - dateToShow) > 3600000) {
      format = "h:mmaa d MMM yyyy";

      SimpleDateFormat df = new SimpleDateFormat(format);
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(dateToShow);
      return df.format(cal.getTime());
    }

    return DateUtils.getRelativeTimeSpanString(dateToShow).toString();
  }
}
