/*
 * Holds a Date inside a GregorianCalendar with the default time zone, and toString formats it
 * through TimeUtil.
 */
package zws.time;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import zws.util.TimeUtil;

/**
 * Time of a Date; it prints as TimeUtil writes a calendar, for example "2024.03.07.14.05.09".
 */
public class TimeBase implements Time{

	public TimeBase(Date d){
		calendar = new GregorianCalendar();
		// The calendar takes the date's instant, so later changes to d do not reach it.
		calendar.setTime(d);
	}

	public String toString(){
		return TimeUtil.asString(calendar);
	}

	private Calendar calendar;
}
