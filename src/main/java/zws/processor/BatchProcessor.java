package zws.processor;

import zws.action.Action;
import zws.util.DomainContext;
import zws.util.PrototypeCollection;
import zws.util.PrototypeIterator;
import zws.util.PrototypeVector;

/**
 * A batch processor is a processor that executes a batch of actions in batch mode
 * using a collection of actions. The collection can be set dynamically or on startup.
 */
public class BatchProcessor extends ProcessorBase
{
    /**
     * The current context is set first so that get() lookups made by subclasses and actions see
     * this run's context.
     */
    protected void process( DomainContext ctx ) throws Exception
    {
        setCurrentContext(ctx);
        processActions(ctx);     
    }

    protected void processActions( DomainContext ctx ) throws Exception {
        PrototypeIterator i = actions.prototypeIterator();
        while( i.hasNext() ) {
            // Each run executes a fresh copy, so the context set here never touches the stored
            // prototype. An exception from one action stops the rest.
            Action action = (Action)i.copyNext();
            action.setContext(ctx);
            action.execute();
        }
    }

    public void add( Action action ){ actions.add(action); } 
    
    private PrototypeCollection actions = new PrototypeVector();    
}
