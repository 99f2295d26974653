package zws.action.condition.comparison;

/** Returns true if value1 and value2 differ. Strings are compared
 * ignoring case when getIgnoreCase() is set; if their type="int", then
 * value1 != value2.
 */
public class IsNotEqual extends Comparison
{
	public boolean compare(String value1, String value2)
    {
		// Mirrors IsEqual, so under the default ignoreCase "Abc" and "aBC" count as equal here.
		if (getIgnoreCase()) {
			return !value1.equalsIgnoreCase(value2);
		}
		return !value1.equals(value2);
	}

    public boolean compare(int value1, int value2)
    {
        return value1!=value2;
    }
}
