/*
 * Local home for the recorder bean, whose create call may throw CreateException.
 */
package zws.service.recorder;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RecorderServiceLocalHome
extends EJBLocalHome {

	public RecorderServiceLocalHome create()
	throws CreateException;


}
