/*
 * Manual checks run from the command line against the server "DesignState-node-0". main needs
 * exactly a URL, a user and a password, passes them to the remote test service and prints the
 * report that comes back. The other methods exercise synchronization lookups, attribute listing,
 * topology nodes and AlphaNumericComparator ordering; main calls none of them.
 */
package zws;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import zws.application.Names;
import zws.origin.Origin;
import zws.security.Authentication;
import zws.service.test.EJBLocator;
import zws.service.test.TestService;
import zws.topology.NodeBase;
import zws.util.comparator.AlphaNumericComparator;

public class Test
{
    private static
    void showUsage()
    {
        // Exits with status 1, so main never reads args unless there are exactly three.
        System.exit(1);
    }

    public static
    void main( final String[] args )
    {
        if ( 3 != args.length )
        {
            showUsage();
        }
        final String url   = args[0];
        final String user  = args[1];
        final String psswd = args[2];
        final Test t = new Test();
        
        try
        {
            t.runWebSphereTest(url,user,psswd);
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
    }

    public
    void runWebSphereTest( final String url, final String user, final String psswd )
    {
        // The report starts with a "Client App" header line; the service result or the failure
        // text is appended after it.
        String s = new StringBuffer().append("Client App").append(Names.NEW_LINE).toString();

        try
        {
           final TestService x = EJBLocator.findService("DesignState-node-0");
           s = new StringBuffer().append(s)
                                 .append(x.runTest(url,user,psswd))
                                 .append(Names.NEW_LINE).toString();
        } 
        catch ( final Exception e )
        {
            // On failure, the exception message is appended to the report, which is printed.
            s = new StringBuffer().append(s)
                                  .append(" !!!!!Exception thrown!!!!!")
                                  .append(Names.NEW_LINE).toString();
            s = new StringBuffer().append(s)
                                  .append(e.getMessage()).toString();
            e.printStackTrace();
        } 
        System.out.println(s);

    }

    public
    void renameTest()
    throws
        Exception
    {
        final Synchronizer  sync    = Synchronizer.getClient("DesignState-node-0");
        // Renames one item in the given vault, then asks for a last synchronization and for
        // matching records; the results are iterated but not checked.
        sync.rename("vault1",
                    "DesignState-node-0",
                    "host-a.example",
                    "123",
                    "aa59126-2601.prt");
        final Origin        o       = sync.lastSynchronization("vault1", 
                                                               "DesignState-node-0", 
                                                               "host-a.example", 
                                                               "1234512-002");
        final Collection    c       = sync.findMatches("vault1", 
                                                       "DesignState-node-0", 
                                                       "host-a.example", 
                                                       "aa59126-2601.prt");

        Iterator i = c.iterator();

        while ( i.hasNext() )
        {
            final Origin origin = (Origin) i.next();
        }
    }

    public
    void runAgileTest()
    throws
        Exception
    {
        // Credentials are set on the Authentication object before the access lookup below uses it.
        final Authentication id = new Authentication();
        id.setUsername("pm");
        id.setPassword("PASSWORD_PLACEHOLDER");
        final AgileAccess x = AgileAccess.getAccess("DesignState-node-0",
                                                    "host-b.example",
                                                    id);
        final Collection c = x.listAttributes("Part");

        for ( final Iterator i = c.iterator(); i.hasNext(); )
        {
            i.next();
        }
    }

    public
    void runTopologyTest()
    throws
        Exception
    {
        final NodeBase n0 = new NodeBase();
        
        // Each node is initialized right after creation, as Server.getServerNode also does, before
        // any use.
        n0.initialize();

        final NodeBase n1 = new NodeBase();

        n1.initialize();

        // Only n0 goes to the client; n1 is created and initialized but not used further.
        TopologyClient.getClient(n0);
    }

    public
    void run()
    {
        final AlphaNumericComparator c = new AlphaNumericComparator();
        
        // Ascending order is set before any element is added, since changing it afterward would
        // not reorder elements already in the set.
        c.setAscendingOrder(true);

        TreeSet t = new TreeSet(c);

        // Five adds of two distinct names: if the comparator treats identical strings as equal,
        // the set ends with two entries.
        t.add("zws_test_pub2.dwg");
        t.add("zws_test_pub.dwg");
        t.add("zws_test_pub2.dwg");
        t.add("zws_test_pub.dwg");
        t.add("zws_test_pub2.dwg");

        print(t);
    }

    public
    void print( final Collection c )
    {
        for ( final Iterator i = c.iterator(); i.hasNext(); )
        {
            // Elements are read but not output.
            final Object o = i.next();
        }
    }
}
