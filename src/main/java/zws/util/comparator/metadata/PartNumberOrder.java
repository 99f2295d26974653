package zws.util.comparator.metadata;

import java.util.Comparator;

import zws.application.Names;
import zws.data.Metadata;
import zws.util.comparator.AlphaNumericComparator;

/**
 * PartNumberOrder provides an alpha/numeric comparator class for Metadata objects.
 * The key fields (property state, see setKeyFields) are used in the comparison.
 * 
 */
public class PartNumberOrder implements Comparator {

    // Comparator interface requires defining compare method.
    public int compare(Object o1, Object o2) {
        return compare((Metadata)o1, (Metadata)o2);
    }
    
    /**
     * Orders by the concatenated key-field values of each Metadata, using the shared
     * AlphaNumericComparator on those strings.
     */
    public int compare(Metadata s1, Metadata s2) {
        String key1 = makeKey(s1);
        String key2 = makeKey(s2);
        return comparator.compare( key1, key2 );
    }

    /**
     * A null or blank keyFields is replaced with "name" for good, not just for this call. Fields
     * are split on Names.DELIMITER and their values appended in order, e.g. values "AB" and "12"
     * give "AB12".
     */
    private String makeKey(Metadata object) {
        // if no key str's set, use name
        if(null == keyFields || "".equals(keyFields.trim()) ) keyFields = "name";
        
        java.util.StringTokenizer tokens = new java.util.StringTokenizer( keyFields, Names.DELIMITER );
        
        // no tokens: use the whole key string as the field name
        if ( tokens.countTokens() < 1 ) return object.get(keyFields.trim());

        String compareString = "";
        // get the field values and concatenate
        while (tokens.hasMoreTokens()) {
            String fld = tokens.nextToken().trim();
            String val = object.get(fld);
            compareString += val;
        }        
        return compareString;
    }    
    
    public String getKeyFields() {
        return keyFields;
    }
    
    public void setKeyFields(String str) {
        keyFields = str;
    }
    
    public void setAscendingOrder(boolean state) {
        comparator.setAscendingOrder(state);
    }
    
    public boolean getAscendingOrder() {
        return comparator.getAscendingOrder();
    }
    
    private String keyFields = "name";

    /**
     * Static, so setAscendingOrder on any PartNumberOrder changes the order for every instance.
     */
    private static AlphaNumericComparator comparator = new AlphaNumericComparator();  // re-use
}
