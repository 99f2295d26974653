package zws.time;

import java.io.Serializable;

/**
 * A point in time, with a date part; recorder records hold it and print it.
 */
public interface Time extends Serializable{
}
