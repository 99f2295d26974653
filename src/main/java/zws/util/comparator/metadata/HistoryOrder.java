/*
 * Declares an empty public class with no fields or methods.
 */
package zws.util.comparator.metadata;

public class HistoryOrder
{
}
