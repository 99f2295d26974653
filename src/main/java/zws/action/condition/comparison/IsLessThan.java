package zws.action.condition.comparison;

/** If value1 and value2 are treated as strings, then they are compared
 * in the String.compareTo() fashion, but if their type="int", then
 * value1 &lt; value2.
 */
public class IsLessThan extends Comparison
{
	public boolean compare(String value1, String value2)
    {
		// Case-sensitive, so "Z" < "a" is true because uppercase letters sort first.
		return 0 > value1.compareTo(value2);
	}

    public boolean compare(int value1, int value2)
    {
        return value1<value2;
    }
}
