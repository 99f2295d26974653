package zws.op.queue;

import zws.exception.UnsupportedOperation;
import zws.op.OpBase;

/**
 * Base class for operations that process the entries of a Queue,
 * one entry at a time, through processNext().
 **/
public abstract class QueueOp extends OpBase
{
	//	Constructors
	/**
	 * Blank constructor.
	 *
	 */
	public QueueOp() {}

	//	Public Methods
	//
	/**
	 * Not implemented, use processNext() instead.
	 *
	 * @exception	UnsupportedOperation 			Always thrown.
	 */
	public void execute()
	{
		// Queue drives the operation only through processNext(), so a direct execute() call always
		// fails. Subclasses implement processNext() instead.
		throw new UnsupportedOperation("QueueOp: implement processItem(object) instead of execute()");
	}

	/**
	 * Processes the next entry from a Queue.
	 *
	 * @exception Exception  if some exception occurs processing the item.
	 */
	public abstract void processNext(Object item) throws Exception;
}
