/*
 * Gives every operation a binding set by bind, a DomainContext, and prototype copying, on top of
 * the result and logs it inherits. Subclasses supply execute, while initialize and inactivate do
 * nothing here. copy tries deepCopy through JavaObjectUtil.copy first and falls back to clone when
 * that yields null.
 */
package zws.op;

import zws.exception.InitializationError;
import zws.util.DomainContext;
import zws.util.JavaObjectUtil;

/**
 * OpBase is the base of an operation with a single result, its binding, its context and the
 * logs of OpResultBase.
 */
public abstract class OpBase extends OpResultBase implements Op, Cloneable
{
    public OpBase()
    {
    }

    public abstract void execute() throws Exception;

    public void initialize()
    throws InitializationError
    {
    }

    public void bind(Object src)
    throws Exception
    {
        binding = src;
    }

    public Object getBinding()
    {
        return binding;
    }

    public DomainContext getContext() { return context; }
    public void setContext(DomainContext ctx) { context = ctx; }

    //-------------------------------------------------------------------------
    // Prototype Methods
    //-------------------------------------------------------------------------

    /**
     * A deep copy when supported, else a shallow one.
     */
    public Object copy()
    {
        // deepCopy returns null when JavaObjectUtil.copy throws, so a failed deep copy turns into
        // a shallow clone whose binding and context fields point to the same objects.
        Object c = supportsDeepCopy() ? deepCopy() : null;
        return (null != c) ? c : shallowCopy();
    }

    public Object shallowCopy()
    {
        try
        {
            return this.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // The checked exception becomes unchecked and keeps only its message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public Object deepCopy()
    {
        try
        {
            return JavaObjectUtil.copy(this);
        }
        catch(Exception e)
        {
            // The exception is printed, not thrown; the null return tells copy to fall back to
            // shallowCopy.
            e.printStackTrace();
            return null;
        }
    }

    public boolean supportsDeepCopy()
    {
        // A subclass that returns false here makes copy go straight to shallowCopy.
        return true;
    }

    public void inactivate()
    {
        // nothing to do in this class
    }

    private Object binding = null;
    private DomainContext context = null;
}
