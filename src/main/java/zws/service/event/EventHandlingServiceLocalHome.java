/*
 * Local home for event handling whose create returns the local view, or throws CreateException.
 */
package zws.service.event;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface EventHandlingServiceLocalHome extends EJBLocalHome {
   public EventHandlingServiceLocal create() throws CreateException;
}
