/*
 * Subclasses supply only the test in isTrue, and running the action through execute makes the
 * answer its result. If the test throws, setResult is not called.
 */
package zws.action.condition;

import zws.action.ActionBase;

/**
 * Base for conditions; execute() stores the outcome of isTrue() as a Boolean result.
 */
public abstract class Conditional extends ActionBase
{
  public Conditional()
  {
  }

  public abstract boolean isTrue() throws Exception;

  public void execute() throws Exception
  {
    setResult(Boolean.valueOf(isTrue()));
  }
}
