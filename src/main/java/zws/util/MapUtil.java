package zws.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public class MapUtil {


    /**
     * Retrieves the Pair stored under the specified key in the given Map if one exists. If one does not,
     * creates a new one, stores it under the key and returns it.
     * @param map A Map. Must not be null.
     * @param key The key under which the Pair should be retrieved.
     */
    public static Pair getPairFromMap(Map map, Object key) {
        // A key mapped to null is treated like a missing key and gets a new Pair. A value of
        // another type throws ClassCastException.
        Pair p = (Pair) map.get(key);

        if(null == p) {
            p = new Pair();
            map.put(key, p);
        }

        return p;
    }


    /**
     * Same as getListFromMap().
     */
    public static Collection getCollectionFromMap(Map map, String key) {
        // The value returned is always a List, typed here as Collection.
        return MapUtil.getListFromMap(map, key);
    }


    /**
     * Retrieves the List stored under the specified key in the given Map if one exists. If one does not,
     * creates a new one, stores it under the key and returns it.
     * @param map A Map. Must not be null.
     * @param key The key under which the List should be retrieved.
     */
    public static List getListFromMap(Map map, Object key) {
        List l = (List) map.get(key);

        if(null == l) {
            // New lists are synchronized Vectors.
            l = new Vector();
            map.put(key, l);
        }

        return l;
    }


    /**
     * Retrieves the Set stored under the specified key in the given Map if one exists. If one does not,
     * creates a new one, stores it under the key and returns it.
     * @param map A Map. Must not be null.
     * @param key The key under which the Set should be retrieved.
     */
    public static Set getSetFromMap(Map map, Object key) {
        Set s = (Set) map.get(key);

        if(null == s) {
            // New sets use natural ordering, so elements added later must be mutually Comparable.
            s = new TreeSet();
            map.put(key, s);
        }

        return s;
    }


    /**
     * Retrieves the SortedSet stored under the specified key in the given Map if one exists. If one does not,
     * creates a new one with the given comparator, stores it under the key and returns it.
     * @param map A Map. Must not be null.
     * @param key The key under which the Set should be retrieved.
     */
    public static SortedSet getSortedSetFromMap(Map map, Object key, Comparator comparator) {
        SortedSet s = (SortedSet) map.get(key);

        if(null == s) {
            // The comparator only applies when a set is created; an existing set keeps its own
            // ordering.
            s = new TreeSet(comparator);
            map.put(key, s);
        }

        return s;
    }


    /**
     * Retrieves the Map stored under the specified key in the given Map if one exists. If one does not,
     * creates a new one, stores it under the key and returns it.
     * @param map A Map. Must not be null.
     * @param key The key under which the Map should be retrieved.
     */
    public static Map getMapFromMap(Map map, String key) {
        Map m = (Map) map.get(key);

        if(null == m) {
            // New nested maps are unsynchronized HashMaps.
            m = new HashMap();
            map.put(key, m);
        }

        return m;
    }





}
