/*
 * Keeps a chosen server and broadcast policy and answers questions about them, such as the chosen
 * policy's source and target spaces. Servers come from Server.getServerList(); policies are
 * fetched from every listed server through Replicator and cached in a map keyed by server, read
 * and written through MapUtil.getMapFromMap. A server must be chosen before a policy name, because
 * choosing a server clears the name and a name is only accepted if the chosen server has it.
 */
package zws;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.naming.NameNotFoundException;

import zws.exception.InitializationError;
import zws.replication.policy.BroadcastPolicy;
import zws.space.DataSpace;
import zws.util.MapUtil;
import zws.util.comparator.AlphaNumericComparator;

public class ReplicationClient
{
    public
    String getSelectedServer()
    {
        return selectedServer;
    }

    public
    void setSelectedServer( final String server )
    throws
        InitializationError
    {
        // Only names in the configured list are accepted; choosing a server drops the policy name,
        // since that name belonged to the previous server's policies.
        if ( getServerList().contains(server) )
        {
            selectedServer = server;
            selectedPolicyName = null;
        }
        else
        {
            throw new InitializationError(server + " is not one of the available servers");
        }
    }

    public
    BroadcastPolicy getSelectedPolicy()
    throws
        Exception
    {
        // Yields null until both a server and a policy name are chosen, because getPolicy returns
        // null when either is missing.
        return getPolicy( getSelectedServer(),
                          getSelectedPolicyName() );
    }

    public
    DataSpace getSelectedSourceSpace()
    throws
        Exception
    {
        final BroadcastPolicy policy = getSelectedPolicy();
        
        if ( null == policy )
        {
            return null;
        }
        
        return policy.getSourceSpace();
    }
    
    public
    Collection getSelectedTargetSpaces()
    throws
        Exception
    {
        final BroadcastPolicy policy = getSelectedPolicy();
        
        if ( null == policy )
        {
            return null;
        }
        
        return policy.getTargetSpaces();
    }
    
    public
    String getSelectedPolicyName()
    {
        return selectedPolicyName;       
    }

    public
    void setSelectedPolicyName( final String policyName )
    throws
        Exception
    {
        // An unknown name is ignored and the previous choice stays in place; the check runs
        // against the chosen server's cached policies.
        if ( getPolicies(getSelectedServer()).containsKey(policyName) )
        {
            selectedPolicyName = policyName;
        }
    }

    public
    Collection getPolicyNames()
    throws
        Exception
    {
        if ( null == getSelectedServer() )
        {
            return null;
        }

        return getPolicyNames( getSelectedServer() );
    }
    
    private
    Collection getPolicyNames( final String server )
    throws
        Exception
    {
        final Map policyMap = getPolicies(server);

        // Callers get null, not an empty collection, when the server has no policies.
        if ( policyMap.isEmpty() )
        {
            return null;
        }

        // Names are copied into a new set ordered by AlphaNumericComparator, so changing the
        // result does not touch the cache.
        final SortedSet names = new TreeSet(new AlphaNumericComparator());

        names.addAll(policyMap.keySet());
        
        return names;
    }

    private
    BroadcastPolicy getPolicy( final String server,
                               final String policyName )
    throws
        Exception
    {
        if ( null == server )
        {
            return null;
        }

        if ( null == policyName )
        {
            return null;
        }

        // The cache is filled lazily on first lookup; while it stays empty, each lookup starts a
        // fresh load from all servers.
        if ( policies.isEmpty() )
        {
            loadPolicies();
        }
        
        final Map serverPolicies = MapUtil.getMapFromMap(policies,server);
        
        return (BroadcastPolicy) serverPolicies.get(policyName);
    }

    private
    Map getPolicies( final String server )
    throws
        Exception
    {
        if ( policies.isEmpty() )
        {
            loadPolicies();
        }

        return MapUtil.getMapFromMap(policies,server);
    }

    public
    Collection getServerList()
    {
        return Server.getServerList();
    }

    private
    void loadPolicies()
    {
        // Servers are queried one by one; a failure on one is skipped or printed and does not stop
        // the rest.
        final Collection servers = getServerList();
        final Iterator serverIt = servers.iterator();

        while ( serverIt.hasNext() )
        {
            final String server = (String) serverIt.next();

            try
            {
                final Map policyMap = MapUtil.getMapFromMap(policies,server);
                final Collection c = Replicator.getClient(server).getPolicies();
    
                // Replicator.getPolicies returns null for a server with no policies, so that
                // server adds nothing.
                if ( null == c )
                {
                    continue;
                }
                
                final Iterator i = c.iterator();

                while ( i.hasNext() )
                {
                    final BroadcastPolicy policy = (BroadcastPolicy) i.next();
    
                    // Policies are keyed by name, so a later policy with the same name on the same
                    // server replaces the earlier one.
                    policyMap.put(policy.getName(),policy);
                }
            }
            catch ( final NameNotFoundException e )
            {
                /*
                 * The service is not deployed on that server; skip it.
                 */
            }
            catch ( final Exception e )
            {
                e.printStackTrace();
            }
        }
    }

    private String selectedServer     = null;
    private String selectedPolicyName = null;
    /**
     * Maps server name to a map of policy name to BroadcastPolicy; nothing here clears it, so once
     * loaded, policies added on a server later are not seen.
     */
    private Map    policies           = new HashMap();
}
