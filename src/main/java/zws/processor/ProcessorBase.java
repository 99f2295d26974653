package zws.processor;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import zws.Server;
import zws.op.Op;
import zws.op.util.Getter;
import zws.scheduler.Task;
import zws.util.DomainContext;

/**
 * ProcessorBase is an abstract class that implements some of the basic 
 * functionality required by built in processors, including an internal context
 * list and a default context.
 *
 * Subclasses must implement the process( DomainContext ctx ) method.
 */

public abstract class ProcessorBase extends Task implements Processor 
{
    /* Implement abstract base for scheduler */
    public void execute() throws Exception { process(); }

    /**
     * With no runs added, this processes once with its own context. Otherwise it processes once
     * per added run, and its own context is never processed directly.
     */
    public void process() throws Exception
    {
        if ( null == contextList || contextList.size() == 0 ){
            process(getContext());
        }
        else {
            Iterator i = contextList.iterator();
            while (i.hasNext()) {
                process((DomainContext)i.next());
            }
        }
    }    

    protected abstract void process( DomainContext dc ) throws Exception;

    public void addRun( DomainContext dc )
    {
        if ( null == contextList ){
            contextList = new Vector();
        }
        // The parent is fixed when the run is added. Setting a new context later does not change
        // it, and a null dc throws.
        dc.setParent(getContext());
        contextList.add(dc);
    }

    public Collection getContextList()
    {
        return contextList;
    }

    /**
     * Creates an empty context lazily so callers never receive null.
     */
    public DomainContext getContext(){
        if ( null == super.getContext() ){
            setContext(new DomainContext());
        }
        return super.getContext();
    }

    /**
     * Upper-cases only the first character, so "report" becomes "Report". An empty string throws.
     */
    private String capitalize( String s ){
        return new StringBuffer(s.substring(0, 1).toUpperCase()).append(s.substring(1)).toString();
    }

    
   /**
    * Tries four sources in order: the property itself, a context key named by ctx+Prop, the result
    * of the Op in property+"Op", and a context key named by ctxDefault+Prop. For "searchCriteria"
    * these are searchCriteria, ctxSearchCriteria, searchCriteriaOp and ctxDefaultSearchCriteria. A
    * null or an exception at any stage moves on to the next, so this throws only when all four
    * fail.
    */
   protected Object get(String property) throws Exception {
       String prop = capitalize(property);
       Object value = null;
       Getter getter = new Getter();
       getter.setObject(this);

       // Try the property itself
       try {
               if ( Server.debugMode() ) System.out.print("looking for " + property + ":");
               getter.setPropertyName(property);
               getter.execute();
               value = getter.getResult();
               if ( null != value ){
                   return value;
               }
       }
       catch ( Exception e ) {
               // ignore and continue to next alternative
       }

       // Try and look up a value in the context if the property is defined as a context key
       try {
               if ( Server.debugMode() ) System.out.print("looking for ctx" + prop + ":");
               getter.setPropertyName("ctx"+prop);
               getter.execute();
               value = getter.getResult();
                               
               if ( null != value ){
                   // The property value is a key, not the value itself. If no current context has
                   // been set, this throws and the lookup moves on.
                   value = getCurrentContext().get((String)value);
               }
               
               if ( null != value ){
                   return value;
               }
       }
       catch ( Exception e ) {
               // ignore and continue to next alternative
       }
       // Try and get the result of an Op held in the property+"Op" property
       try {
               if ( Server.debugMode() ) System.out.print("looking for " + property + "Op:");
               getter.setPropertyName(property+"Op");
               getter.execute();
               // A missing Op yields null, and the resulting exception falls through to the next
               // stage.
               Op op = (Op)getter.getResult();
               op.setContext(getCurrentContext());
               op.execute();
               value = op.getResult();
                               
               if ( null != value ){
                   return value;
               }
       }
       catch ( Exception e ) {
               // ignore and continue to next alternative
       }

       // Try and get the results from a ctxDefault+property name automatically
       // based on the property name
       try {
               if ( Server.debugMode() ) System.out.print("looking for ctxDefault" + prop + ":");
               getter.setPropertyName("ctxDefault"+prop);
               getter.execute();
               value = getter.getResult();
                               
               if ( null != value ){
                   value = getCurrentContext().get((String)value);
               }
               
               if ( Server.debugMode() ) getCurrentContext().dump(System.out);
               
               if ( null != value ){
                   return value;
               }
       }
       catch ( Exception e ) {
               // ignore and continue to next alternative
       }

       throw new Exception( "property [" + property + 
                            "] not specified for process " + getName() );
   }

   protected DomainContext getCurrentContext(){ return currentContext; }
   protected void setCurrentContext(DomainContext ctx){ currentContext = ctx; }
   
   private DomainContext currentContext = null;
   
   private Collection contextList = null;
}
