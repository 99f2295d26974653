/*
 * Sorted-set form of AdapterCollection, adding a bind overload that takes a SortedSet.
 */
package zws.util;

import java.util.SortedSet;

public interface AdapterSortedSet extends AdapterCollection, SortedSet
{
	public void bind(SortedSet c);
	public void setAdapterPrototype(AdapterPrototype p);
	public Adapter getAdapterPrototype();
}
