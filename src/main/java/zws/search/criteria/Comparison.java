/*
 * A single condition in a parsed criteria tree, held as three strings. The operator is fixed after
 * construction, while the fieldname and the value can be rewritten.
 */
package zws.search.criteria;

import java.util.List;
import java.util.Vector;

/**
 * The leaf of a criteria tree: fieldname, operator and value, e.g. Name=abc*.
 */
public class Comparison implements Expression
{
    public Comparison(String fieldname, String operator, String value)
    {
        this.fieldname = fieldname;
        this.operator = operator;
        this.value = value;
    }

    public boolean isComparison()
    {
        return true;
    }

    public Expression copy()
    {
        // A new object with the same three strings; since strings cannot change, the copy shares
        // nothing that can.
        return new Comparison(fieldname, operator, value);
    }

    public List getComparisons()
    {
        // A fresh one-element list on each call, so callers can add to it without affecting the
        // comparison.
        List l = new Vector();
        l.add(this);
        return l;
    }

    /**
     * No spaces: fieldname + operator + value.
     */
    public String toString()
    {
        // Example: Name, = and abc* give Name=abc*, and a null part prints as null.
        return new StringBuffer().append(fieldname).append(operator).append(value).toString();
    }

    public String getFieldname()
    {
        return fieldname;
    }

    public void setFieldname(String s)
    {
        fieldname = s;
    }

    public String getOperator()
    {
        return operator;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String s)
    {
        value = s;
    }

    private String fieldname;
    private String operator;
    private String value;
}
