/*
 * Remote bean view that joins EJBObject and Remote with the ProcessorService methods.
 */
package zws.service.processor;

import java.rmi.Remote;

import javax.ejb.EJBObject;

public interface ProcessorServiceRemote extends EJBObject, Remote, ProcessorService {
}
