package zws.time;

import java.io.Serializable;

/**
 * Represents a length of time with a beginning and end.
 */
public interface Duration
extends Serializable{
	
	public Time getStartTime();
	public Time getEndTime();
	
	/**
	 * There are int getters from weeks down to seconds; no millisecond part is offered.
	 */
	public int getWeeks();
	public int getDays();
	public int getHours();
	public int getMinutes();
	public int getSeconds();
}
