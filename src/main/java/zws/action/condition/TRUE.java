/*
 * Supplies a Conditional whose isTrue answers true on every call and reads no inputs.
 */
package zws.action.condition;

/**
 * Simply returns <code>true</code>
 */
public class TRUE extends Conditional
{
  public boolean isTrue()
  {
    return true;
  }

}
