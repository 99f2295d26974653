/*
 * Manually exercises the event handling service. It finds the service for one node, registers a
 * print handler with it and then unregisters that handler, and registers the same handler in a
 * local HandlerRegistry. It also builds two events named test.print, each with text stored under
 * TestPrintHandler.TEXT.
 */
package zws.test;

import zws.handler.HandlerRegistry;
import zws.handler.TestPrintHandler;
import zws.service.event.EJBLocator;
import zws.service.event.EventHandlingServiceRemote;
import zws.util.RoutedEventBase;

public class EventHandlingClientTest {
	
	public static void main (String args[]){
		try{
			EventHandlingServiceRemote rs = EJBLocator.findService("DesignState-node-0");
			
			RoutedEventBase ev = new RoutedEventBase();
			ev.setName("test.print");
			TestPrintHandler testPrintHandler = new TestPrintHandler();
			rs.register(testPrintHandler);
			ev.set(TestPrintHandler.TEXT, "This is the sample text I want the handler to print");
			// The handler is removed from the remote service before the local registry check, so
			// only the local registry holds it at the end.
			rs.unregister(testPrintHandler);
			
			
			HandlerRegistry reg = new HandlerRegistry();
			RoutedEventBase ev2 = new RoutedEventBase();
			ev2.setName("test.print");
			ev2.set(TestPrintHandler.TEXT, "Standalone Registry");
			
			reg.register(testPrintHandler);

			
		}catch (Exception e){
			// Any lookup or remote failure is printed and ends the run.
			e.printStackTrace();	
					
		}
		
		
	}
		
}
