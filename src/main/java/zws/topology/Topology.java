/*
 * Looks up nodes in a network layout by node, IP address or host name; contains answers yes or no,
 * while find throws NameNotFound.
 */
package zws.topology;

import java.util.Collection;

import zws.exception.NameNotFound;

public interface Topology
{
	public boolean contains(Node node);
	public boolean containsIP(String ip);
	public boolean containsHost(String host);

	public Node find(Node candidate) throws NameNotFound;
	public Node findIP(String ip) throws NameNotFound;
	public Node findHost(String host) throws NameNotFound;

	public Collection getNodes();
	public String toXML();
};
