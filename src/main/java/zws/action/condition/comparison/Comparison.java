/*
 * Base for two-operand conditions. isTrue reads the required "value" and "compareTo" strings and
 * passes them to one of two abstract compare overloads that each subclass supplies. The int
 * overload is used when the type starts with "int", and the String overload otherwise. The other
 * members are like-named property groups for each operand, plus the type and an ignore-case flag.
 */
package zws.action.condition.comparison;

import zws.action.condition.Conditional;
import zws.op.Op;

/** This is the base class for all boolean comparing ops. */
public abstract class Comparison extends Conditional
{
    /**
     * These are the type names setType accepts. INT is matched as a prefix, so "int" and "integer"
     * both select integer comparison.
     */
    public static String STRING = "string";
    public static String INT = "int";

    protected abstract boolean compare(String val1, String val2)
        throws Exception;

    protected abstract boolean compare(int val1, int val2)
        throws Exception;

    /**
     * Final, so subclasses change only the comparison itself, not how the operands are fetched or
     * which overload is chosen.
     */
    public final boolean isTrue()
        throws Exception
    {
        String val = getRequiredString("value");
        String compareToVal = getRequiredString("compareTo");
        if (isInt()) {
            // Both operands must parse as decimal ints. "42" works, while " 42", "4.2" or a null
            // value throw NumberFormatException.
            return compare(asInt(val), asInt(compareToVal));
        }

        // Otherwise do a regular string comparison
        return compare(val, compareToVal);
    }

    private int asInt(String s)
    {
        return Integer.valueOf(s).intValue();
    }

    public String getValue()
    {
        return value;
    }
    public void setValue(String s)
    {
        value = s;
    }

    public String getMetaValue()
    {
        return metaValue;
    }
    public void setMetaValue(String s)
    {
        metaValue = s;
    }

    public String getCtxValue()
    {
        return ctxValue;
    }
    public void setCtxValue(String s)
    {
        ctxValue = s;
    }

    public Op getValueOp()
    {
        return valueOp;
    }
    public void setValueOp(Op op)
    {
        valueOp = op;
    }

    public String getCtxDefaultValue()
    {
        return ctxDefaultValue;
    }
    public void setCtxDefaultValue(String s)
    {
        ctxDefaultValue = s;
    }

    public String getCompareTo()
    {
        return compareTo;
    }
    public void setCompareTo(String s)
    {
        compareTo = s;
    }

    public String getMetaCompareTo()
    {
        return metaCompareTo;
    }
    public void setMetaCompareTo(String s)
    {
        metaCompareTo = s;
    }

    public String getCtxCompareTo()
    {
        return ctxCompareTo;
    }
    public void setCtxCompareTo(String s)
    {
        ctxCompareTo = s;
    }

    public Op getCompareToOp()
    {
        return compareToOp;
    }
    public void setCompareToOp(Op op)
    {
        compareToOp = op;
    }

    public String getCtxDefaultCompareTo()
    {
        return ctxDefaultCompareTo;
    }
    public void setCtxDefaultCompareTo(String s)
    {
        ctxDefaultCompareTo = s;
    }

    /**
     * Defaults to true. Of the comparisons shown, only the equality ones read it; the ordering
     * ones use case-sensitive compareTo.
     */
    public boolean getIgnoreCase()
    {
        return ignoreCase;
    }
    public void setIgnoreCase(boolean b)
    {
        ignoreCase = b;
    }

    /** If no value source is set yet, the op becomes the value op;
     * otherwise it replaces the compareTo op.
     */
    public void add(Op op)
    {
        // Example: add(a) then add(b) sets valueOp=a and compareToOp=b. A third add(c) replaces b,
        // since valueOp is no longer null. If setValue ran first, even the first add goes to
        // compareToOp.
        if (null==value
            &&null==metaValue
            &&null==ctxValue
            &&null==valueOp
            &&null==ctxDefaultValue) {
            valueOp = op;
        }
        // Otherwise we use compareToOp!!!
        else {
            compareToOp = op;
        }
    }

    public String getType()
    {
        return type;
    }

    public void setType(String s)
        throws Exception
    {
        // The type is normalised before the check: " INT " becomes "int" and passes, "Long"
        // becomes "long" and throws, and a null argument fails in trim.
        type = s.trim().toLowerCase();
        if (!STRING.equals(type) && !type.startsWith(INT)) {
            throw new Exception("Type "+s+" is not yet supported for class: "
                + getClass().getName());
        }
    }
    /**
     * Depends on type being non-null. It starts as STRING, so this is false until setType picks an
     * int type.
     */
    public boolean isInt()
    {
        return type.startsWith(INT);
    }

    // ---
    private String value = null;
    private String metaValue = null;
    private String ctxValue = null;
    private Op valueOp = null;
    private String ctxDefaultValue = null;

    // ---
    private String compareTo = null;
    private String metaCompareTo = null;
    private String ctxCompareTo = null;
    private Op compareToOp = null;
    private String ctxDefaultCompareTo = null;

    // ---
    private String type = STRING;

    // ---
    private boolean ignoreCase = true;
}
