package zws.action.condition.comparison;

/** If value1 and value2 are treated as strings, then they are compared
 * in the String.compareTo() fashion, but if their type="int", then
 * value1 &lt;= value2.
 */
public class IsLessThanOrEqual extends Comparison
{
	public boolean compare(String value1, String value2)
    {
		// Zero or negative passes. This is case-sensitive regardless of ignoreCase, so "b" <= "B"
		// is false.
		return 0 >= value1.compareTo(value2);
	}

    public boolean compare(int value1, int value2)
    {
        return value1<=value2;
    }
}
