package zws.time;

import java.io.Serializable;

/**
 * Conveys a specific time on a 24 hour clock.
 */
public interface TimeOfDay extends Serializable{
	
	public int getHour();
	public int getMinute();
	public int getSecond();
	/**
	 * Millisecond is the finest unit, and the type has no date part.
	 */
	public int getMillisecond();
}
