/*
 * Thin client for one named server: each operation looks up the remote replication service, or the
 * policy service, by that server name and passes the call straight on. No lookup is cached, so
 * every call does a fresh lookup and any lookup failure surfaces as that method's exception.
 * Instances come from getClient, which builds a new one on each call.
 */
package zws;

import java.rmi.RemoteException;
import java.util.Collection;

import zws.replication.policy.BroadcastPolicy;
import zws.replication.policy.ReplicationPolicy;
import zws.service.replication.EJBLocator;
import zws.service.replication.ReplicationService;
import zws.service.replication.policy.ReplicationPolicyService;

public class Replicator
{
    private
    Replicator( final String server)
    {
        serverName = server;
    }

    public static
    Replicator getClient( final String server )
    {
        return new Replicator(server);
    }

    public
    Collection getPolicies()
    throws
        Exception
    {
        // An empty collection is turned into null, so callers such as
        // ReplicationClient.loadPolicies only need to test for null.
        final Collection c = policyService().getPolicies();

        if ( null == c || c.isEmpty() )
        {
            return null;
        }

        return c;
    }

    public
    ReplicationPolicy getPolicy( final String name )
    throws
        Exception
    {
        return policyService().getPolicy(name);
    }

    public
    void replicate( final ReplicationPolicy  policy )
    throws
        Exception,
        RemoteException
    {
        // The service is found anew from the current server name, so a setServerName change takes
        // effect on the next operation.
        final ReplicationService service = EJBLocator.findService(getServerName());

        service.replicate(policy);
    }

    public
    void replicateDesign( final ReplicationPolicy policy )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

        service.replicateDesign(policy);
    }

    public
    void replicate( final BroadcastPolicy policy,
                    final Collection      updates )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

        // This overload passes an explicit collection of updates along with the broadcast policy,
        // where the single-argument form sends only the policy.
        service.replicate(policy,updates);
    }

    public
    void replicateDesign( final BroadcastPolicy policy,
                          final Collection      updates )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

       service.replicateDesign(policy,updates);
    }

    public
    void  generateReplicationPackage( final ReplicationPolicy  policy,
                                      final String    tarballName )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

        // tarballName is forwarded unchanged; StartReplication passes null, the fixed name
        // "tarball", or a command-line value.
        service.generateReplicationPackage(policy,tarballName);
    }

    public
    void  importReplicationPackage( final ReplicationPolicy  policy )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

        service.importReplicationPackage(policy);
    }

    public
    void  synchronizeReplicationPackage( final ReplicationPolicy  policy )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

        service.synchronizeReplicationPackage(policy);
    }

    public
    Collection reportConflicts( final ReplicationPolicy  policy )
    throws
        Exception,
        RemoteException
    {
        final ReplicationService service = EJBLocator.findService(getServerName());

        return service.reportConflicts(policy);
    }

    public
    ReplicationPolicyService policyService()
    throws
        Exception
    {
        // This is the policy-service locator, a different class from the replication EJBLocator
        // imported above, hence the fully qualified name.
        return zws.service.replication.policy.EJBLocator.findService( getServerName() );
    }

    public
    String getServerName()
    {
        return serverName;
    }

    public
    void setServerName( final String name )
    {
        serverName = name;
    }

    /**
     * Package-visible and mutable; it decides which server every later lookup targets.
     */
    String serverName = null;
}
