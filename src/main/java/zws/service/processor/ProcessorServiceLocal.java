/*
 * Local bean view that joins EJBLocalObject with the ProcessorService methods.
 */
package zws.service.processor;

import javax.ejb.EJBLocalObject;

public interface ProcessorServiceLocal extends EJBLocalObject, ProcessorService {
}
