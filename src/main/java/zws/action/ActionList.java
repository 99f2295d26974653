/*
 * Declares an action that holds added ops and runs them, with a flag deciding whether an exception
 * stops the run.
 */
package zws.action;

import zws.op.ListOp;
import zws.op.Op;

public interface ActionList extends Action, ListOp
{
  public void execute() throws Exception;
  
  public void add(Op action);
  
  public boolean getBreakOnException();
  
  public void setBreakOnException(boolean breakOnException);
}
