package zws.exception;

public class CircularDependency extends Exception {
	public CircularDependency(String msg) {
		super(msg);
	}
	
	/**
	 * Only this constructor records parent and child; with the message-only constructor both
	 * getters return null.
	 */
	public CircularDependency(Object parent, Object child) {
		super(parent.toString() + " as parent of " + child.toString() +
			  " creates a circular Dependency");
		p = parent;
		c = child;
	}
	
	public Object getParent() { return p;}
	public Object getChild() { return c;}
	
	private Object p = null;
	private Object c = null;
}
