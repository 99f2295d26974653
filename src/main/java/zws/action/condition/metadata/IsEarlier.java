package zws.action.condition.metadata;

import zws.data.Metadata;

/** Returns true if grabOrigin() isEarlier() than the origin of the
 * metadata it is compared to.
 */
public class IsEarlier extends Comparator
{

    public boolean compare(Metadata data)
        throws Exception
    {
        // The grabbed origin is the left side: true when it is earlier than the other metadata's
        // origin.
        return grabOrigin().isEarlier(data.getOrigin());
    }
}
