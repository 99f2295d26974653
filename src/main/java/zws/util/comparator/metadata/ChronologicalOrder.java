/*
 * Sorts Metadata by origin creation time and breaks ties by unique id. Flipping ascending reverses
 * the whole order without changing which pairs tie.
 */
package zws.util.comparator.metadata;

import java.io.Serializable;
import java.util.Comparator;

import zws.data.Metadata;

/**
 * Orders Metadata by the creation time of its origin; components made in the same millisecond
 * are ordered by unique id, so that a sorted set keeps both.
 */
public class ChronologicalOrder implements Comparator, Serializable {

    public int compare(Object o1, Object o2) {
        Metadata m1 = (Metadata)o1;
        Metadata m2 = (Metadata)o2;
        // Long.compare gives -1, 0 or 1, so large time differences cannot overflow an int as a
        // subtraction could.
        int c = Long.compare(m1.getOrigin().getTimeOfCreationInMillis(),
                             m2.getOrigin().getTimeOfCreationInMillis());
        if (0 == c) {
            // Ids compare as strings, so "10" sorts before "9". A null id becomes "null" instead
            // of throwing.
            c = String.valueOf(m1.getOrigin().getUniqueID()).compareTo(String.valueOf(m2.getOrigin().getUniqueID()));
        }
        // Negating reverses the order, and pairs that tie on both keys still return 0.
        return ascending ? c : -c;
    }

    public void setAscendingOrder(boolean state) {
        ascending = state;
    }

    public boolean getAscendingOrder() {
        return ascending;
    }

    private boolean ascending = true;
}
