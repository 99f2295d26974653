package standin;

import java.rmi.RemoteException;

import zws.processor.Processor;
import zws.processor.ProcessorBase;
import zws.service.processor.ProcessorServiceHome;

/**
 * Stand-in for the EJB server's processor service (the bean behind
 * zws.service.processor.ProcessorService): execute runs the processor it is sent, through
 * ProcessorBase.execute for the project's processors.
 */
public class ProcessorServiceStandIn
{
  public static final Class HOME = ProcessorServiceHome.class;

  public ProcessorServiceStandIn(String serverName)
  {
    this.serverName = serverName;
  }

  public void execute(Processor processor) throws RemoteException
  {
    try
    {
      if (processor instanceof ProcessorBase) ((ProcessorBase)processor).execute();
      else processor.process();
    }
    catch (Exception e)
    {
      throw new RemoteException(e.getMessage(), e);
    }
  }

  public String toString() { return "processor service of " + serverName; }

  private String serverName;
}
