package zws.action.condition.logical;

import java.util.Iterator;

import zws.action.condition.Conditional;

/** Returns true if any of the sub condtionals are true.*/
public class OR extends Logical
{

    /**
     * Returns true at the first true child, skipping the rest. An empty list returns false.
     */
    public boolean isTrue()
        throws Exception
    {
        Iterator i = conditions.iterator();
        while (i.hasNext()) {
            Conditional op = (Conditional)i.next();
            op.setContext(getContext());
            if (op.isTrue()) return true;
        }
        return false;
    }
}
