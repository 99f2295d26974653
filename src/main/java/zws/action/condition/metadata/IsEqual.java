package zws.action.condition.metadata;

import java.util.Iterator;

import zws.data.Metadata;

/** Compares two metadata objects and returns true if their origins are
 * the same and all fields of grabMetadata() are equal in both.
 */
public class IsEqual extends Comparator
{
    public boolean compare(Metadata data)
        throws Exception
    {
        Metadata meta = grabMetadata();
        // Differing origins return false without any field being compared.
        if (!meta.getOrigin().isTheSameAs(data.getOrigin())) {
            return false;
        }
        boolean isEqual = true;
        Iterator i = meta.getFieldNames().iterator();
        String fieldname = null;
        // Only fields of grabMetadata() are checked, so extra fields in data are ignored. A null
        // value in meta throws NullPointerException, and the loop stops at the first mismatch.
        while (isEqual && i.hasNext()) {
            fieldname = (String)i.next();
            if (!meta.get(fieldname).equals(data.get(fieldname))) {
                isEqual = false;
            }
        }
        return isEqual;
    }
}
