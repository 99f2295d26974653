/*
 * Counts true sub-conditions in order, passing each one this condition's context. It returns false
 * on the second true without evaluating the rest. Otherwise it is true only for exactly one, so an
 * empty list gives false.
 */
package zws.action.condition.logical;

import java.util.Iterator;

import zws.action.condition.Conditional;

/** Returns true if only 1 of the sub condtionals are true. */
public class XOR extends Logical
{
    public boolean isTrue()
        throws Exception
    {
        Iterator i = conditions.iterator();

        int count = 0;
        while (i.hasNext()) {
            Conditional op = (Conditional)i.next();
            op.setContext(getContext());
            boolean result = op.isTrue();
            if (result) {++count;}
            if (count>1) return false;
        }
        return 1==count;
    }
}
