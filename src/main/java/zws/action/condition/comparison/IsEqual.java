/*
 * Equality test: strings match exactly, or case-insensitively when ignore-case is on (the
 * default); ints are compared with ==.
 */
package zws.action.condition.comparison;

public class IsEqual extends Comparison
{
    public boolean compare(String value1, String value2)
    {
        if (getIgnoreCase()) {
            return value1.equalsIgnoreCase(value2);
        }
        return value1.equals(value2);
    }

    public boolean compare(int value1, int value2)
    {
        return value1==value2;
    }
}
