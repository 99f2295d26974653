/*
 * Local home whose create returns the local DocumentService view, or throws CreateException.
 */
package zws.service.document;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface DocumentServiceLocalHome extends EJBLocalHome {
   public DocumentServiceLocal create() throws CreateException;
}
