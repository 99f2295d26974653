package zws.action.condition.logical;

import java.util.Iterator;

import zws.action.condition.Conditional;

/** Returns true if none or more than 1 of the sub condtionals are true. */
public class XNOR extends Logical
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
            // A second true child ends evaluation at once with true. Zero true, including an empty
            // list, gives true, and exactly one gives false.
            if (count>1) return true;
        }
        return 1!=count;
    }
}
