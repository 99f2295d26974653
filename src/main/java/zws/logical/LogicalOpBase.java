/*
 * Base for ops that have a truth value; subclasses define isTrue.
 */
package zws.logical;

public abstract class LogicalOpBase 
extends    zws.op.OpBase
implements LogicalOp
//==================
{
	public abstract boolean isTrue() throws Exception;
	/**
	 * Calls isTrue again, so any side effects of the evaluation run once more.
	 */
	public boolean isFalse() throws Exception { return !isTrue(); };
	/**
	 * The result is the truth value as a Boolean.
	 */
	public void execute() throws Exception { setResult( Boolean.valueOf( isTrue() ) ); };
}
