/*
 * Checks the node that describes this server, and how a NodeBase derives its port and JNDI
 * properties. The expected name, port and provider URL all come from Server's alias, IP address
 * and JNDI port.
 */
package zws.topology;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

import zws.Server;
import zws.util.StringPair;

public class NodeBaseTest {

   @Test
   public void serverNodeDescribesThisNode() {
      Node n = Server.getServerNode();
      assertEquals(Server.getAlias(), n.getName());
      // The node's port is the Server JNDI port string parsed as a long.
      assertEquals(Long.parseLong(Server.getJndiPort()), n.getPort());

      Properties jndi = n.getJNDIProperties();
      assertEquals("jnp://" + Server.getIPAddress() + ":" + Server.getJndiPort(),
                   jndi.getProperty("java.naming.provider.url"));
      assertEquals("org.jnp.interfaces.NamingContextFactory", jndi.getProperty("java.naming.factory.initial"));
      // The XML opens with the node number and then the alias as the name attribute.
      assertTrue(n.toXML().startsWith("<node number=\"" + Server.getNodeNumber() + "\" name=\"" + Server.getAlias() + "\""));
   }

   @Test
   public void providerUrlPortWinsAndAUrlWithoutPortIsKept() {
      NodeBase n = new NodeBase(7, "127.0.0.1");
      n.setJNDIProperty(new StringPair("java.naming.provider.url", "jnp://localhost:1199"));
      // The properties are read before getPort is checked, so the port is expected to come from
      // the explicit provider URL: 1199 here, rather than anything else.
      n.getJNDIProperties();
      assertEquals(1199, n.getPort());

      n = new NodeBase(7, "127.0.0.1");
      n.setJNDIProperty(new StringPair("java.naming.provider.url", "jnp://localhost"));
      // A provider URL without a port is returned unchanged, not completed with a port.
      assertEquals("jnp://localhost", n.getJNDIProperties().getProperty("java.naming.provider.url"));
      // With no port in the URL, the node is expected to report 1099.
      assertEquals(1099, n.getPort());
   }
}
