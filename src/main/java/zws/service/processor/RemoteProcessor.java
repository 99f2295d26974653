package zws.service.processor;

import zws.exception.NameNotFound;
import zws.processor.Processor;
import zws.processor.ProcessorBase;
import zws.util.DomainContext;

/**
 * Runs a child Processor on the server named under "server" in a DomainContext. The child is sent
 * to that server's ProcessorService.
 */
public class RemoteProcessor extends ProcessorBase {
   public RemoteProcessor() {
   }
   
   /**
    * Every exception is printed and rethrown. This includes an unset child, a non-String server
    * entry and a failed lookup or remote call.
    */
   protected void process(DomainContext ctx) throws Exception {
    try {
        DomainContext dctx = ctx;
        // By default (CHILD_CONTEXT_RUN) the server name is read from the child's own context
        // rather than from ctx.
        if(!isUseParentContext()) {
           dctx = childProcess.getContext();
        }       
        service = getProcessorService(dctx);
    
        // No remote call is made when no service is found, and the child's not running is
        // reported.
        if(service != null) {
           service.execute(childProcess);
        } else {
           throw new NameNotFound(String.valueOf(dctx.get(SERVER)), "processor service");
        }

    } catch(Exception e) {
       e.printStackTrace();
       throw e;
    }
      
   }
   
   /**
    * A null processor throws NullPointerException. The child's context is parented to whatever
    * getContext() returns at this moment, so call this after this processor's context is set.
    */
   public void setChildProcess(Processor processor) {
    if(processor.getContext() == null) {
       processor.setContext(new DomainContext());
    }
    processor.getContext().setParent(getContext());
    
    childProcess = processor;
   }
   public Processor getChildProcess() {
    return childProcess;
   }
   
   public void setUseParentContext(boolean useParentContext) {
    this.useParentContext = useParentContext;
   }
   public boolean isUseParentContext() { return useParentContext; }
   /**
    * Instance constants meant as arguments to setUseParentContext.
    */
   public final boolean PARENT_CONTEXT_RUN = true;
   public final boolean CHILD_CONTEXT_RUN = false;
   
   private ProcessorServiceRemote getProcessorService(DomainContext ctx) {
    String server = (String)ctx.get(SERVER);
    return EJBLocator.findService(server);
   }
   
   /**
    * Overwritten on every process() call; nothing is cached between runs.
    */
   private ProcessorServiceRemote service = null;
   private Processor childProcess = null;
   private boolean useParentContext = CHILD_CONTEXT_RUN;
   private static String SERVER = "server";
}
