/*
 * Local EJB view of the recorder, joining EJBLocalObject with the RecorderService methods.
 */
package zws.service.recorder;

import javax.ejb.EJBLocalObject;

public interface RecorderServiceLocal
extends EJBLocalObject, RecorderService {

}
