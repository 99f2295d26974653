package zws.action.condition.metadata;

import zws.action.condition.Conditional;
import zws.data.Metadata;

/** This returns true if grabMetadata().getSubComponents() exists and
 * has at least one element in it.
 */
public class HasChildren extends Conditional
{
    public boolean isTrue()
    {
        Metadata data = grabMetadata();
        // Both a null and an empty sub-component collection give false.
        return null!=data.getSubComponents()
            && 0<data.getSubComponents().size();
    }
}
