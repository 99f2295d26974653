/*
 * Checks how a FileSystemDataSpace turns its settings into search agents and routes, how it maps
 * fields through mapping instructions, and how it collects file-system constraints. Every test
 * starts from the same space, named drawings, on datasource disk. The agents are built on demand
 * by the materialize methods, so each test sets the space's fields before it calls them.
 */
package zws.space;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import zws.Server;
import zws.data.MetadataBase;
import zws.datasource.ProxyEJBSearchAgent;
import zws.mapping.MetadataMappingInstructions;
import zws.mapping.attribute.RenameAttribute;
import zws.origin.R8Origin;
import zws.space.filesystem.FileSystemDataSpace;
import zws.util.DomainContext;

public class DataSpaceTest {

   /**
    * Builds a fresh space for each test, so that criteria, mappings and constraints set in one
    * test never reach another.
    */
   private static FileSystemDataSpace space() {
      FileSystemDataSpace fs = new FileSystemDataSpace();
      fs.setName("drawings");
      fs.setDatasourceName("disk");
      return fs;
   }

   @Test
   public void spaceBecomesSearchAgents() throws Exception {
      FileSystemDataSpace fs = space();
      // The criteria are given with a bare "+". The agent is expected to print them back with
      // spaces around the "+", which shows they are parsed and not stored as raw text.
      fs.setSpaceCriteria("name=*.prt+rev=A");
      fs.setIncludeHistory(true);
      fs.setDatedAfter("2024-01-01");

      ProxyEJBSearchAgent all = fs.materializeSearchAgent();
      // No server is set on the space, so the agent is expected to run on this server's name.
      assertEquals(Server.getName(), all.getServerName());
      // The remote agent name is the datasource, then "data-space", then the space name: disk +
      // data-space + drawings.
      assertEquals("diskdata-spacedrawings", all.getRemoteAgentName());
      assertEquals("name=*.prt + rev=A", all.getCriteria().toString());
      assertTrue(all.getIncludeHistory());
      assertFalse(all.getIncludeDependencies());
      assertEquals("2024-01-01", all.getDatedAfter());
      assertNull(all.getDatedBefore());
      // The latest and latest-revision agents add "-latest" and "-latest-rev" to the same base
      // name.
      assertEquals("diskdata-spacedrawings-latest", fs.materializeLatestSearchAgent().getName());
      assertEquals("diskdata-spacedrawings-latest-rev", fs.materializeLatestRevSearchAgent().getRemoteAgentName());
      // The data route joins domain, server, datasource and space name with "|".
      assertEquals(Server.getDomainName() + "|" + Server.getName() + "|disk|drawings", fs.getDataRoute());

      // A space with no criteria gives an agent with null criteria, not an empty expression.
      assertNull(space().materializeSearchAgent().getCriteria());
      // The unbalanced parenthesis makes the criteria unparseable. Each of the three materialize
      // methods must then throw IllegalArgumentException rather than return an agent that would
      // search everything.
      fs.setSpaceCriteria("( name=*.prt");
      for (int agent = 0; agent < 3; agent++) {
         try {
            if (agent == 0) fs.materializeSearchAgent();
            else if (agent == 1) fs.materializeLatestSearchAgent();
            else fs.materializeLatestRevSearchAgent();
            fail("a space whose criteria are rejected searches nothing: agent " + agent);
         } catch (IllegalArgumentException expected) {
         }
      }
   }

   @Test
   public void fieldMappedForDataFromTheMappedSource() throws Exception {
      FileSystemDataSpace fs = space();
      MetadataMappingInstructions instructions = new MetadataMappingInstructions();
      DomainContext c = new DomainContext();
      c.set(DomainContext.SOURCE_DOMAIN_NAME, "dom");
      c.set(DomainContext.SOURCE_SERVER_NAME, "srv");
      c.set(DomainContext.SOURCE_REPOSITORY_NAME, "pdm");
      // The mapping applies only to data whose origin matches this context's source domain, server
      // and repository: dom, srv and pdm, the same values that appear in the origin loaded below.
      instructions.setContext(c);
      RenameAttribute rename = new RenameAttribute();
      rename.setFieldName("rev");
      rename.setNewFieldName("revision");
      instructions.add(rename);
      fs.add(instructions);

      R8Origin o = new R8Origin();
      // The origin is loaded from one "|"-separated string. Its domain, server and repository
      // fields match the context set above.
      o.load("dom|srv|ilink-8|pdm|2000|42|100|bolt.prt|B|3|bolt.prt");
      MetadataBase data = new MetadataBase();
      data.setOrigin(o);
      data.setName("bolt.prt");
      data.set("rev", "B");
      // The data has no revision field, only rev. It gets one through the rename instruction, so
      // the mapped value is B.
      assertEquals("B", fs.map(data, "revision"));

      // Once the origin's datasource no longer matches the context, the instructions no longer
      // apply, and the mapped field is null.
      o.setDatasourceName("other");
      assertNull(fs.map(data, "revision"));
   }

   @Test
   public void fileSystemConstraints() throws Exception {
      FileSystemDataSpace fs = space();
      // A bare extension, pdf, is stored as the pattern *.pdf. A pattern that already has a
      // wildcard, " *.dwg ", is only trimmed.
      fs.chooseDocumentType("pdf");
      fs.chooseDocumentType(" *.dwg ");
      // Folder constraints are trimmed, so " /cad " is stored as /cad. Root and absolute folders
      // are kept under separate keys.
      fs.chooseRootFolder(" /cad ");
      fs.chooseAbsoluteFolder("/cad/std");
      assertEquals(Arrays.asList("*.pdf", "*.dwg"), fs.getSpaceConstraintsForKey(FileSystemDataSpace.NAME));
      assertEquals(Arrays.asList("/cad"), fs.getSpaceConstraintsForKey(FileSystemDataSpace.ROOT_FOLDER));
      assertEquals(Arrays.asList("/cad/std"), fs.getSpaceConstraintsForKey(FileSystemDataSpace.FOLDER));
   }
}
