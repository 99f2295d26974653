/*
 * Local EJB view of the topology service, declaring no members of its own.
 */
package zws.service.topology;

public interface TopologyServiceLocal extends javax.ejb.EJBLocalObject, TopologyService {
}
