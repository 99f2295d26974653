/*
 * Orders RevisionSet objects by the string compareTo of their revision levels, in descending order
 * unless setAscendingOrder(true) is called. Comparison is lexical, so ascending order puts "10"
 * before "9".
 */
package zws.data.configuration.comparator;

import java.util.Comparator;

import zws.data.configuration.RevisionSet;

public class RevisionComparator
	implements Comparator
{
	/**
	 * Any argument that is not a RevisionSet raises ClassCastException.
	 */
	public int compare(Object revision_0, Object revision_1) 
	{ 
		return compare((RevisionSet) revision_0, (RevisionSet) revision_1);
	}
	
	public int compare(RevisionSet r0, RevisionSet r1)
	{

		// Both revision levels must be non-null. Ascending, "A" against "B" gives a negative
		// value; descending swaps the operands, so "B" sorts first.
		if (ascendingOrder)
		{
			return r0.getRevisionLevel().compareTo(r1.getRevisionLevel());
		}
		else
		{
			return r1.getRevisionLevel().compareTo(r0.getRevisionLevel());
		}
	}

	public void setAscendingOrder(boolean ascending) { ascendingOrder = ascending; }

	public boolean getAscendingOrder() { return ascendingOrder; }

	private boolean ascendingOrder = false;
}
