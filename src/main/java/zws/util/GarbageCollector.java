package zws.util;

import zws.op.OpBase;

/**
 * GarbageCollector is an op that runs the finalize methods of any dead objects that are pending finalization and then does System.gc().
 */
public class GarbageCollector extends OpBase {

    /**
     * Runs collect().
     *
     */
    public void execute() {
        // Both calls are only requests to the JVM; neither ensures any memory is freed before this
        // returns.
        collect();
    }


    /**
     * Runs System.runFinalization() and then System.gc();
     */
    public static void collect() {
        System.runFinalization();
        System.gc();
        return;
    }

}
