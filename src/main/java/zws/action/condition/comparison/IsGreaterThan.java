package zws.action.condition.comparison;

/** If value1 and value2 are treated as strings, then they are compared
 * in the String.compareTo() fashion, but if their type="int", then
 * value1 &gt; value2.
 */
public class IsGreaterThan extends Comparison
{
    public boolean compare(String value1, String value2)
    {
        // Lexicographic by UTF-16 code unit and case-sensitive, so "10" is not greater than "9".
        return 0 < value1.compareTo(value2);
    }

    public boolean compare(int value1, int value2)
    {
        return value1>value2;
    }
}
