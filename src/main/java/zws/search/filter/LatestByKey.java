/*
 * Reduces a collection of Metadata in place to one item per key from makeKey, keeping the latest
 * by isLater, then rebuilds the filter's key storage from what remains.
 */
package zws.search.filter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.data.Metadata;

/**
 * tracks and returns the latest verson only from this filter
 */
public class LatestByKey extends KeyFilter {
    public void filter(Collection list) throws Exception {
        Map latest = new HashMap();
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Metadata data = (Metadata) iterator.next();
            String key = makeKey(data);
            Metadata stored = (Metadata) latest.get(key);
            // The first item seen for a key is stored outright; later ones replace it only when
            // isLater is true, so on a tie the earlier item stays.
            if (null == stored || data.isLater(stored)) {
                latest.put(key, data);
            }
        }

        // The caller's own collection is emptied and refilled, in HashMap order rather than input
        // order; storage is rebuilt only afterwards so it sees the filtered set.
        list.clear();
        list.addAll(latest.values());

        resetStorage();
        initializeStorage(list);
    }
}
