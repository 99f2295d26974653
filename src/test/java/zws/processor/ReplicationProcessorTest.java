/*
 * Configures a "nightly" policy from DesignState-node-7 to a test node and checks that
 * ReplicationProcessor, given node 7, uses that server's policies. An unknown policy name copies
 * nothing, while "nightly" copies the source item across.
 */
package zws.processor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import standin.IntralinkAccessServiceStandIn;
import zws.IntralinkAccess;
import zws.replication.Policies;

public class ReplicationProcessorTest
{
	@Test
	public void replicatesThePolicyOfItsNode() throws Exception
	{
		Policies.configure("nightly", "DesignState-node-7", "repproc-test-node");
		IntralinkAccessServiceStandIn.repository("DesignState-node-7", "Main").add("Root", "axle.prt", null, "alice");
		ReplicationProcessor p = new ReplicationProcessor();
		p.setPolicyNode(7);
		// No policy of this name is configured, so the first run must leave the target empty.
		p.setPolicyName("weekly");
		p.execute();
		assertEquals(0, IntralinkAccess.getAccess().listNames("repproc-test-node", "Main", null).size());

		p.setPolicyName("nightly");
		p.execute();
		assertEquals("[axle.prt]", IntralinkAccess.getAccess().listNames("repproc-test-node", "Main", null).toString());
	}
}
