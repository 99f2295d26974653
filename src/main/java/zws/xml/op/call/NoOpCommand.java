package zws.xml.op.call;

/**
 * NoOpCommand provides a caller extension that implements the null pattern.
 *   This class does nothing of course.
 *   It provides a default non-null caller object that can be returned.
 */

public class NoOpCommand extends Caller {
    /** Invoke this NoOp commands command. Simply returns. */
    public final Object invoke() { return null; }
}
