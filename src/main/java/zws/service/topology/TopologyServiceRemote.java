/*
 * Remote EJB view of TopologyService, declaring no members of its own.
 */
package zws.service.topology;

public interface TopologyServiceRemote extends javax.ejb.EJBObject, java.rmi.Remote, TopologyService {
}
