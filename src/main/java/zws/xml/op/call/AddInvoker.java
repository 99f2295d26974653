/*
 * A Caller whose command name is fixed to "add"; the target and parameters are set before invoke.
 */
package zws.xml.op.call;

/**
 * AddInvoker calls add(child) on the target object.
 */
public class AddInvoker extends Caller {
    public AddInvoker() { super("add"); }
}
