/*
 * Runs a replication policy as a scheduled processor. Each per-context run ignores the context and
 * calls replicate, which fetches the named policy from the node given by node and hands it to that
 * node's Replicator client. Every failure is printed and swallowed, and a missing policy makes an
 * action return quietly, so callers never see an exception. The export and import methods fetch
 * the policy from the configured node but always use the client for node 0.
 */
package zws.processor;

import zws.Replicator;
import zws.replication.policy.BroadcastPolicy;
import zws.replication.policy.ReplicationPolicy;
import zws.service.replication.policy.EJBLocator;
import zws.service.replication.policy.ReplicationPolicyService;
import zws.util.DomainContext;

/**
 * A processor that replicates objects according to a replication policy
 */
public class ReplicationProcessor extends ProcessorBase 
{
    @Override
    protected void process(DomainContext ctx) throws Exception {
        // The context is not used, so the same policy runs once for each context in the context
        // list.
        replicate();        
    }

    public ReplicationPolicy getPolicy( int node, String name ){ 
        try {
            // The returned client is discarded; only the policy service located on the next line
            // is used.
            Replicator.getClient("DesignState-node-"+node);
            ReplicationPolicyService service = EJBLocator.findService("DesignState-node-"+node);
            return service.getPolicy(name);
        }
        catch ( Exception e ){
            // Any lookup error becomes null, which each caller treats as no policy and returns.
            e.printStackTrace();
            return null;
        }
    }

    public void replicate(){
        try{
            ReplicationPolicy policy = getPolicy(node,policyName);
            if ( null == policy ){
                return;
            }
            Replicator rep = Replicator.getClient("DesignState-node-"+node);
            rep.replicate(policy);
        }
        catch ( Exception e ){
            e.printStackTrace();
        }
    }

    
    public void exportReplicationPackage(){
        try {
            ReplicationPolicy policy = getPolicy(node,policyName);
            if ( null == policy ){
                return;
            }
            Replicator rep = Replicator.getClient("DesignState-node-0");
            rep.generateReplicationPackage(policy,null);
        }
        catch ( Exception e ){
            e.printStackTrace();
        }
    }
    
    public void importReplicationPackage(){
        try {
            // A policy that is not a BroadcastPolicy throws ClassCastException here, which the
            // catch below prints.
            ReplicationPolicy policy = (BroadcastPolicy)getPolicy(node,policyName);
            if ( null == policy ){
                return;
            }
            Replicator rep = Replicator.getClient("DesignState-node-0");
            rep.importReplicationPackage(policy);
        }
        catch ( Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Return the node of the policy to process
     */
    public int getPolicyNode(){ return node; }
    /**
     * Set the node of the policy to process
     */
    public void setPolicyNode(int n){ node = n; }
    
    /**
     * Return the name of the policy to process
     */
    public String getPolicyName(){ return policyName; }
    /**
     * Set the name of the policy to process
     */
    public void setPolicyName(String s){ policyName = s; }
    
    /**
     * Client and service names are built as "DesignState-node-" plus this number, so the default
     * selects node 0.
     */
    int node = 0;
    String policyName = null;
}
