package zws.processor;

import zws.util.DomainContext;

/**
 * A parallel processor is a processor list; its per-context processing
 * currently does nothing.
 */
public class ParallelProcessor extends ProcessorList
{
    
    public ParallelProcessor(){}

    /**
     * This per-context step is empty, so each context run does nothing here.
     */
    protected void process( DomainContext ctx )
    {
    }
}
