package zws.time;

import java.util.Calendar;
import java.util.Date;

/**
 * Supports the concept of an hour, minute,
 * second, and millisecond of time in a 24 hour
 * clock.
 */
public class TimeOfDayBase
implements TimeOfDay{

	public TimeOfDayBase(){}
	
	/////////////////// TimeOfDay Implementation ///////////////////////////
	public void setTime(Calendar c){
	}
	public void setTime(Date d){
	}
	/**
	 * The parts follow TimeOfDay: an hour on a 24 hour clock, then minute, second and millisecond.
	 */
	public void setTime(int hour, int minute, int second, int millisecond){
	}
	public int getHour(){
		return -1;
	}
	public int getMinute(){
		return -1;
	}
	public int getSecond(){
		return -1;
	}
	public int getMillisecond(){
		return -1;
	}
}
