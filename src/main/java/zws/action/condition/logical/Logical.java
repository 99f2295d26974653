package zws.action.condition.logical;

import java.util.Collection;
import java.util.Vector;

import zws.action.condition.Conditional;

/** This is the base class for logical operations */
public abstract class Logical extends Conditional
{
    public abstract boolean isTrue()
        throws Exception;

    /**
     * Kept in insertion order and evaluated in that order. Duplicates are kept, and a null entry
     * fails on evaluation.
     */
    public void add(Conditional op)
    {
        conditions.add(op);
    }

    // --- logical operations can have more than 2 sub operations ---
    protected Collection conditions = new Vector();
}
