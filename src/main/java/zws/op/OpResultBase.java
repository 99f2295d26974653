/*
 * Holds one result value and three logs an op fills as it runs: statuses, warnings and failures.
 * Each log is created on its first entry and is null before it, so callers of the getters must
 * allow for null. Logging one failure can abort the caller: with throwOnFailure set, log(Failure)
 * records the failure and then throws its exception, or a new one built from its message.
 */
package zws.op;

import java.util.Collection;
import java.util.Vector;

import zws.log.failure.Failure;
import zws.log.status.Status;
import zws.log.warning.Warning;

/**
 * One result object together with status, warning and failure logs.
 */
public class OpResultBase implements OpResult
{
    public OpResultBase()
    {
    }

    public void setResult(final Object f) { result = f; }
    public Object getResult() { return result; }

    /**
     * Off by default, and it affects only later single calls to log(Failure).
     */
    public void throwOnFailure(boolean b)
    {
        throwOnFailure = b;
    }

    public void clearLogs()
    {
        // The getters return null, not empty collections, until something is logged again.
        statusLog = null;
        warnings = null;
        failures = null;
    }

    public void log(Status status)
    {
        if(null==statusLog)
            statusLog = new Vector();
        statusLog.add(status);
    }

    public void log(Warning warning)
    {
        if(null==warnings)
            warnings = new Vector();
        warnings.add(warning);
    }

    public void log(Failure failure)
    throws Exception
    {
        if(null==failures)
            failures = new Vector();
        failures.add(failure);
        // The failure is added before the throw, so it stays in getFailures even when the caller
        // aborts.
        if(throwOnFailure)
        {
            if(null!=failure.getException())
                throw failure.getException();
            else
                throw new Exception(failure.getMessage());
        }
    }

    public void logStatus(Collection stats)
    {
        if(null==statusLog)
            statusLog = new Vector();
        statusLog.addAll(stats);
    }

    public void logWarnings(Collection warnings)
    {
        // A null collection leaves the warnings untouched. The parameter hides the field of the
        // same name, so the field is reached through this.
        if(null==warnings)
            return;
        if(null==this.warnings)
            this.warnings = new Vector();
        this.warnings.addAll(warnings);
    }

    public void logFailures(Collection fails)
    {
        if(null==failures)
            failures = new Vector();
        // Bulk-logged failures never throw, whatever throwOnFailure says.
        failures.addAll(fails);
    }

    public Collection getStatusLog() { return statusLog; }
    public Collection getWarnings() { return warnings; }
    public Collection getFailures() { return failures; }

    private Object result = null;
    private boolean throwOnFailure = false;
    /**
     * Once created, each log is a Vector, so its entries keep the order in which they were logged.
     */
    private Collection statusLog = null;
    private Collection warnings = null;
    private Collection failures = null;
}
