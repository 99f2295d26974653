package zws.util;

import java.util.Collection;
import java.util.Vector;

public class ListUtil {


    /**
     * Returns a new Vector with c's elements in reverse iteration order; c itself is not changed,
     * and null gives null.
     */
    public static Collection reverse(Collection c) {
        if(null == c) { return null; }
        Object[] list = c.toArray();
        Collection r = new Vector();
        int idx = list.length;
        while(0 < idx) {
            r.add(list[--idx]);
        }
        return r;
    }


}
