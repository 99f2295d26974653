/*
 * Remote bean view that joins EJBObject and Remote with the EventHandlingService methods.
 */
package zws.service.event;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface EventHandlingServiceRemote extends EJBObject, Remote, EventHandlingService {
}
