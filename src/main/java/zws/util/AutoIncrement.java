/*
 * getNext returns 0, then 1, 2 and so on from one static counter.
 */
package zws.util;

public class AutoIncrement
{
	public static long getNext() { return uniqueVMID++; }

	private static long uniqueVMID = 0;
};
