/*
 * Exception for a parent and child pairing that would form a cycle. The two-object form keeps both
 * objects for getParent and getChild, while the message-only form leaves them null.
 */
package zws.exception;

public class CircularDependency extends Exception {
	public CircularDependency(String msg) {
		super(msg);
	}
	
	public CircularDependency(Object parent, Object child) {
		super(parent.toString() + " as parent of " + child.toString() +
			  " creates a circular Dependency");
		this.parent = parent;
		this.child = child;
	}
	
	public Object getParent() { return parent;}
	public Object getChild() { return child;}
	
	private Object parent = null;
	private Object child = null;
}
