/*
 * Synchronized static counter: nextCount returns 1, then 2, 3 and so on.
 */
package zws.util;

public class Counter
{
	public synchronized static long nextCount() { return count++;}
	private static long count = 1;
};
