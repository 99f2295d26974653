/*
 * Local EJB home whose create returns a local data space service object.
 */
package zws.service.space;

public interface DataSpaceServiceLocalHome extends javax.ejb.EJBLocalHome {
    public DataSpaceServiceLocal create() throws javax.ejb.CreateException;
}
