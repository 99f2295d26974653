/*
 * Returns false as soon as any sub-condition, given this condition's context first, is true, so
 * later ones are not evaluated. With no sub-conditions it returns true.
 */
package zws.action.condition.logical;

import java.util.Iterator;

import zws.action.condition.Conditional;

/** Returns true only if no sub condtionals are true */
public class NOR extends Logical
{
    public boolean isTrue()
        throws Exception
    {
        Iterator i = conditions.iterator();
        while (i.hasNext()) {
            Conditional op = (Conditional)i.next();
            op.setContext(getContext());
            if (op.isTrue()) return false;
        }
        return true;
    }
}
