package zws.processor;

import zws.util.DomainContext;
import zws.util.Named;

/**
 * A Processor is a named unit of work that runs once for its own context
 * or once for each context added with addRun.
 */
public interface Processor extends Named
{
    /**
     * Process this task
     */
    void process() throws Exception;

    /**
     * Return the context in which this
     * processor is configured to run.
     */
    public DomainContext getContext();

    /**
     * Set the context in which this
     * processor is configured to run.
     */
    public void setContext( DomainContext ctx );

    /**
     * Add a domain context to this process. The process will run for
     * each entry in this vector. 
     */
    public void addRun( DomainContext ctx );
}
