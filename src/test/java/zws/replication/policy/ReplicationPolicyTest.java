/*
 * Checks the rules of two replication policies. BroadcastPolicy has one source, and it reads and
 * writes its criteria and history flag on that source. Its targets are keyed by server and
 * datasource, so a duplicate key replaces the earlier target. It also makes a copy with its own
 * spaces. MultiSynchPolicy holds several sources and sets criteria on one source at a time.
 */
package zws.replication.policy;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.exception.InvalidConfiguration;
import zws.space.DataSpace;
import zws.space.filesystem.FileSystemDataSpace;

public class ReplicationPolicyTest {

    /**
     * Helper building a filesystem space whose datasource and space name are the same, so a
     * target's key reads "server.name".
     */
    static DataSpace space(String server, String name, String criteria) {
        FileSystemDataSpace s = new FileSystemDataSpace();
        s.setDomainName("domain");
        s.setServerName(server);
        s.setDatasourceName(name);
        s.setName(name);
        s.setSpaceCriteria(criteria);
        return s;
    }

    @Test
    public void broadcastPolicyHasOneSourceAndTargetsByKey() throws Exception {
        BroadcastPolicy policy = new BroadcastPolicy();
        try {
            // Adding a target before any source is set fails with InvalidConfiguration.
            policy.addTargetSpace(space("node-2", "parts", null));
            fail("a target needs a source");
        } catch (InvalidConfiguration expected) {
        }
        DataSpace source = space("node-1", "parts", "Name=a*");
        policy.setSourceSpace(source);
        // The policy's criteria are read from the source space it was given.
        assertEquals("Name=a*", policy.getSpaceCriteria());
        // Criteria and the history flag set on the policy land on the source object itself, as the
        // assertions on source show.
        policy.setSpaceCriteria("Name=b*");
        policy.setIncludeHistory(false);
        assertSame(source, policy.getSourceSpace());
        assertEquals("Name=b*", source.getSpaceCriteria());
        assertFalse(source.getIncludeHistory());

        DataSpace target = space("node-2", "parts", null);
        // This space and target share the key "node-2.parts", so only one of them is kept. With
        // the node-3 space the policy ends with 2 targets, and target is among them.
        policy.addTargetSpace(space("node-2", "parts", null));
        policy.addTargetSpace(target);
        policy.addTargetSpace(space("node-3", "parts", null));
        assertEquals("node-2.parts", policy.key(target));
        assertEquals(2, policy.getTargetSpaces().size());
        assertTrue(policy.getTargetSpaces().contains(target));
        // Each added target's context is given the policy's context as its parent.
        assertSame(policy.getContext(), target.getContext().getParent());

        // The copy has its own source space. Setting "Name=c*" on the copy leaves the policy and
        // the original source at "Name=b*".
        BroadcastPolicy copy = (BroadcastPolicy) policy.copy();
        assertNotSame(policy, copy);
        assertEquals(2, copy.getTargetSpaces().size());
        copy.setSpaceCriteria("Name=c*");
        assertEquals("Name=c*", copy.getSourceSpace().getSpaceCriteria());
        assertEquals("Name=b*", policy.getSpaceCriteria());
        assertEquals("Name=b*", source.getSpaceCriteria());
    }

    @Test
    public void multiSynchPolicyKeepsCriteriaPerSource() {
        MultiSynchPolicy policy = new MultiSynchPolicy();
        DataSpace first = space("node-1", "parts", "Name=a*");
        DataSpace second = space("node-2", "parts", "Name=z*");
        first.setIncludeDependencies(true);
        policy.addSourceSpace(first);
        policy.addSourceSpace(second);
        policy.setSpaceCriteria(second, "Name=b*");
        // Blank criteria (" ") leave first at "Name=a*", so blank text does not replace existing
        // criteria.
        policy.setSpaceCriteria(first, " ");

        assertEquals(2, policy.getSourceSpaces().size());
        assertEquals("Name=a*", first.getSpaceCriteria());
        assertEquals("Name=b*", second.getSpaceCriteria());
        // first had includeDependencies set to true before it was added and reads false
        // afterwards, so the policy clears that flag on its sources.
        assertFalse(first.getIncludeDependencies());
    }
}
