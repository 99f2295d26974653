package zws.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

import zws.application.Names;

/**
 * TimeUtil - A utility class providing methods for dealing with time.
 */
public class TimeUtil
{
  /**
   * Get a time stamp.
   * @return a time stamp.
   */
  public static String timeStamp()
  {
    return asString(new GregorianCalendar());
  }

  /**
   * Get a GregorianCalendar instance given a string representation
   * of the date.
   * @param dateText the textual representation of the date.
   * @return the corresponding GregorianCalendar instance.
   */
  public static Calendar getCalendar(String dateText)
  {
    // Fields are read in the order year, month, day, hour, minute, second. Missing trailing fields
    // stay 0, and a non-numeric field throws NumberFormatException.
    if (null == dateText) throw new NullPointerException();

    int year  = 0;
    int month = 0;
    int date  = 0;
    int hour  = 0;
    int min   = 0;
    int sec   = 0;

    StringTokenizer tokens =
      new StringTokenizer(
        dateText, Names.TIME_DELIMITER
        )
      ;
    if (tokens.hasMoreTokens())
      year = Integer.valueOf(tokens.nextToken()).intValue();
    if (tokens.hasMoreTokens())
      month = Integer.valueOf(tokens.nextToken()).intValue();
    if (tokens.hasMoreTokens())
      date  = Integer.valueOf(tokens.nextToken()).intValue();
    if (tokens.hasMoreTokens())
      hour  = Integer.valueOf(tokens.nextToken()).intValue();
    if (tokens.hasMoreTokens())
      min   = Integer.valueOf(tokens.nextToken()).intValue();
    if (tokens.hasMoreTokens())
      sec   = Integer.valueOf(tokens.nextToken()).intValue();

    // Calendar months start at 0, so a parsed month of 3 becomes 2.
    return
      new GregorianCalendar(
        year, month - 1, date, hour, min, sec
        )
      ;
  }

  /**
   * Get a string representation of the current time.
   * @return a string representation of the current time.
   */
  public static String now()
  {
    return asString(new GregorianCalendar());
  }
  /**
   * Get a string representation of a Calendar instance.
   * @param calendar the Calendar instance.
   * @return the string representation.
   */
  public static String asString(Calendar calendar)
  {
    int year = calendar.get(Calendar.YEAR);

    // Calendar months start at 0, so this adds 1 to get the printed month.
    int month = calendar.get(Calendar.MONTH) + 1;
    int day   = calendar.get(Calendar.DAY_OF_MONTH);
    int hour  = calendar.get(Calendar.HOUR_OF_DAY);
    int min   = calendar.get(Calendar.MINUTE);
    int sec   = calendar.get(Calendar.SECOND);

    // Every field except the year is padded to two digits and joined with ".", so month 3 and
    // second 7 print as "03" and "07".
    String dateString =
               "" + year + DOT
             ;
    if (month < 10) dateString += ZERO;
    dateString += month + DOT;
    if (day < 10) dateString += ZERO;
    dateString += day   + DOT;
    if (hour < 10) dateString += ZERO;
    dateString += hour  + DOT;
    if (min < 10) dateString += ZERO;
    dateString += min   + DOT;
    if (sec < 10) dateString += ZERO;
    dateString += sec
      ;
    return dateString;
  }

  private static String DOT = ".";
  private static String ZERO = "0";

}
