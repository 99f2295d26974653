/*
 * Command-line entry point that runs one replication action against the server
 * "DesignState-node-0". main picks the action from the first argument and the argument count; each
 * action fetches the first policy that server's policy service lists, treats it as a
 * BroadcastPolicy and hands it to a Replicator for that server. Failures are printed and
 * swallowed, and a missing policy makes an action return without doing anything.
 */
package zws;

import java.util.Collection;
import java.util.Iterator;

import zws.replication.policy.BroadcastPolicy;
import zws.replication.policy.ReplicationPolicy;
import zws.service.replication.policy.EJBLocator;
import zws.service.replication.policy.ReplicationPolicyService;
import zws.util.StringUtil;

public class StartReplication
{
    public static
    void main( final String[] args )
    {
        // showUsage has no body, so more than three arguments fall through to the checks below and
        // end at the final else, which again does nothing.
        if ( args.length > 3 )
        {
            showUsage();
        }

        // No arguments means replicate with the policy's own criteria; the final else below is
        // then also reached and calls the empty showUsage.
        if ( 0 == args.length )
        {
            replicate(null);
        }
        
        if ( 1 == args.length )
        {
            // Words are matched ignoring case, so "Replicating" or "IMPORTING" also match.
            if ( args[0].equalsIgnoreCase("replicating") )
            {
                replicate(null);
            }
            else if ( args[0].equalsIgnoreCase("importing") )
            {
                importReplicationPackage();
            }
            else if ( args[0].equalsIgnoreCase("synchronizing") )
            {
                synchronizeReplicationPackage();
            }
            else if ( args[0].equalsIgnoreCase("packaging") )
            {
                // With one argument there are no criteria or package name, so both go through as
                // null.
                exportReplicationPackage(null,null);
            }
            else if ( args[0].equalsIgnoreCase("conflict-report") )
            {
                reportConflicts();
            }
            else
            {
                showUsage();
            }
        }
        else if ( 2 == args.length )
        {
            /*
             * all arguments are Strings so trim any surrounding quotes
             */
            final String criteria = StringUtil.trimQuotes(args[1]);

            if ( args[0].equalsIgnoreCase("packaging") )
            {
                // Two arguments give criteria but no name, so the package name is the fixed
                // "tarball".
                exportReplicationPackage(criteria,"tarball");
            }
            else if ( args[0].equalsIgnoreCase("replicating") )
            {
                replicate(criteria);
            }
            else
            {
                showUsage();
            }
        }
        else if ( 3 == args.length )
        {
            /*
             * all arguments are Strings so trim any surrounding quotes
             */
            final String criteria     = StringUtil.trimQuotes(args[1]);
            final String tarballName = StringUtil.trimQuotes(args[2]);

            if ( args[0].equalsIgnoreCase("packaging") )
            {
                exportReplicationPackage(criteria,tarballName);
            }
            else if ( args[0].equalsIgnoreCase("replicating") )
            {
                // For replicating, the third argument is accepted but not used.
                replicate(criteria);
            }
            else
            {
                showUsage();
            }
        }
        else
        {
            showUsage();
        }
    }
    
    public static
    void showUsage()
    {
    }
    
    public static
    ReplicationPolicy getPolicy( final int idx )
    {
        try
        {
            // The returned client is not kept; the policy service is looked up directly by server
            // name on the next line.
            Replicator.getClient("DesignState-node-0");
            final ReplicationPolicyService service = EJBLocator.findService("DesignState-node-0");
            final Collection c = service.getPolicies();
            
            if ( c == null || c.size() == 0 )
            {
                return null;
            }
            
            // idx is zero-based and follows the collection's iteration order: with two policies, 0
            // and 1 return one and 2 returns null. A negative idx throws inside toArray()[idx] and
            // ends in the catch, which also leads to null.
            if ( c.size() <= idx )
            {
                return null;
            }
            
            return (ReplicationPolicy) c.toArray()[idx];
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public static
    void replicate( final String criteria )
    {
        try
        {
            final Replicator rep = Replicator.getClient("DesignState-node-0");
            // The policy must be a BroadcastPolicy; any other type throws ClassCastException,
            // which the catch prints.
            final BroadcastPolicy policy = (BroadcastPolicy) getPolicy ( 0 );
            
            if ( null == policy )
            {
                return;
            }
            
            if ( null != criteria )
            {
                // Criteria from the command line replace the space criteria on the fetched policy
                // object before it is sent.
                policy.setSpaceCriteria(criteria);
            }
            
            rep.replicate(policy);
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
    }

    public static
    void exportReplicationPackage( final String criteria, 
                                   final String tarballName )
    {
        try
        {
            final Replicator rep = Replicator.getClient("DesignState-node-0");
            final BroadcastPolicy policy = (BroadcastPolicy) getPolicy ( 0 );
            
            if ( null == policy )
            {
                return;
            }
            
            if ( null != criteria )
            {
                policy.setSpaceCriteria(criteria);
            }
            
            rep.generateReplicationPackage(policy,tarballName);
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
    }

    public static
    void importReplicationPackage()
    {
        try
        {
            final Replicator rep = Replicator.getClient("DesignState-node-0");
            final BroadcastPolicy policy = (BroadcastPolicy) getPolicy ( 0 );
            
            if ( null == policy )
            {
                return;
            }
            
            rep.importReplicationPackage(policy);
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
    }
    
    public static
    void synchronizeReplicationPackage()
    {
        try
        {
            final Replicator rep = Replicator.getClient("DesignState-node-0");
            final BroadcastPolicy policy = (BroadcastPolicy) getPolicy ( 0 );
            
            if ( null == policy )
            {
                return;
            }
            
            rep.synchronizeReplicationPackage(policy);
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
    }
    
    public static
    void reportConflicts()
    {
        try
        {
            final Replicator rep = Replicator.getClient("DesignState-node-0");
            final BroadcastPolicy policy = (BroadcastPolicy) getPolicy ( 0 );
            
            if ( null == policy )
            {
                return;
            }
            
            // The returned conflicts are walked but neither printed nor stored.
            final Collection c = rep.reportConflicts(policy);

            for ( final Iterator i = c.iterator(); i.hasNext(); )
            {
                i.next();
            }
        }
        catch ( final Exception e )
        {
            e.printStackTrace();
        }
    }
}
