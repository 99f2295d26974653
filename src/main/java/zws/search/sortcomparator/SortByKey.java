/*
 * Comparator that hands both comparison and its ascending flag to a held AlphaNumericComparator,
 * so setting the flag changes every later compare.
 */
package zws.search.sortcomparator;

import java.io.Serializable;
import java.util.Comparator;

import zws.util.comparator.AlphaNumericComparator;

public class SortByKey implements Serializable, Comparator {
    public int compare(Object o1, Object o2) {
        return comparator.compare(o1, o2);
    }

    public boolean getAscendingOrder() {
        return comparator.getAscendingOrder();
    }

    public void setAscendingOrder(boolean b) {
        comparator.setAscendingOrder(b);
    }

    /**
     * Created per instance, so each SortByKey keeps its own direction.
     */
    protected AlphaNumericComparator comparator = new AlphaNumericComparator();
}
