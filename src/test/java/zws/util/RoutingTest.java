/*
 * Checks how routed data and users build their routes from domain, server, datasource and name,
 * and how a DomainContext falls back to its parent.
 */
package zws.util;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.security.Authentication;

public class RoutingTest {
    @Test
    public void routesJoinDomainServerDatasourceAndName() {
        RoutedDataBase data = new RoutedDataBase();
        data.setDomainName("d");
        data.setServerName("s");
        data.setDatasourceName("ds");
        data.setName("a.prt");
        // The repository route stops at the datasource; the data route adds the name.
        assertEquals("d|s|ds", data.getRepositoryRoute());
        assertEquals("d|s|ds|a.prt", data.getDataRoute());

        RoutedUserBase user = new RoutedUserBase();
        user.setDomainName("d");
        user.setServerName("s");
        user.setAuthentication(new Authentication("joe", "pw"));
        // A user's route ends with the user name taken from the authentication, joe; the password
        // is not part of it.
        assertEquals("d|s|joe", user.getUserRoute());
    }

    @Test
    public void contextReadsThroughItsParentsAndShadowsLocally() {
        DomainContext parent = new DomainContext();
        parent.set("k", "parent");
        // A KeyValue is stored under its key just like set(key, value), so getString("only") on
        // the child finds it.
        parent.set(new KeyValue("only", "up"));
        DomainContext child = new DomainContext();
        child.setParent(parent);
        child.set("k", "child");
        // The child's own k shadows the parent's, while keys missing from the child are looked up
        // in the parent.
        assertEquals("child", child.get("k"));
        assertEquals("up", child.getString("only"));
        assertNull(parent.get("missing"));
    }
}
