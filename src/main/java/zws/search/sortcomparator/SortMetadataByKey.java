/*
 * Compares two Metadata by building a text key for each from the configured fields, then handing
 * both keys to the comparator inherited from SortByKey.
 */
package zws.search.sortcomparator;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.data.Metadata;

/**
 * Orders Metadata alphanumerically by the concatenated values of the key fields.
 */
public class SortMetadataByKey extends SortByKey {
    public int compare(Object o1, Object o2) {
        return comparator.compare(makeKey((Metadata) o1), makeKey((Metadata) o2));
    }

    /**
     * Fields are split on Names.DELIMITER and their values appended in order; with no key fields
     * the name is used.
     */
    private String makeKey(Metadata object) {
        String fields = keyFields;
        // Null or blank key fields fall back to the single name field.
        if (null == fields || "".equals(fields.trim())) fields = Names.METADATA_NAME;

        StringTokenizer tokens = new StringTokenizer(fields, Names.DELIMITER);
        String key = "";
        // Values are appended with no separator. Fields part and rev holding X and 12 give X12,
        // the same key as X1 and 2.
        while (tokens.hasMoreTokens()) {
            key += object.get(tokens.nextToken().trim());
        }
        return key;
    }

    public String getKeyFields() {
        return keyFields;
    }

    public void setKeyFields(String s) {
        keyFields = s;
    }

    private String keyFields = null;
}
