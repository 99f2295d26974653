/*
 * Remote-callable contract for getting a Topology, pinging for a Node, and registering a Node
 * object or unregistering one by name.
 */
package zws.service.topology;

public interface TopologyService extends java.io.Serializable {
    public zws.topology.Node ping() throws java.rmi.RemoteException;
    public zws.topology.Topology getTopology() throws java.rmi.RemoteException;
    public void register(zws.topology.Node node) throws java.rmi.RemoteException;
    public void unregister(String nodeName) throws java.rmi.RemoteException;
}
