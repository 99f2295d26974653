/*
 * Short-circuit conjunction. Each sub-condition, in insertion order, gets this condition's context
 * and is then evaluated. The first false result returns false, and an empty list yields true.
 */
package zws.action.condition.logical;

import java.util.Iterator;

import zws.action.condition.Conditional;

/** Returns true if all sub condtionals are true */
public class AND extends Logical
{

    public boolean isTrue()
        throws Exception
    {
        Iterator i = conditions.iterator();
        while (i.hasNext()) {
            Conditional op = (Conditional)i.next();
            op.setContext(getContext());
            if (!op.isTrue()) return false;
        }
        return true;
    }
}
