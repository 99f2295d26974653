/*
 * Local bean view that joins EJBLocalObject with the EventHandlingService methods.
 */
package zws.service.event;

import javax.ejb.EJBLocalObject;

public interface EventHandlingServiceLocal extends EJBLocalObject, EventHandlingService {
}
