/*
 * Supplies a Conditional whose isTrue answers false on every call and reads no inputs.
 */
package zws.action.condition;

/**
 * Simply returns <code>false</code>
 */
public class FALSE extends Conditional
{
  public boolean isTrue()
  {
    return false;
  }

}
