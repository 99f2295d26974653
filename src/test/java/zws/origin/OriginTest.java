/*
 * Round-trips each origin kind through its pipe-separated text and its unique sequence, and checks
 * that load rejects text naming another type or with too few or bad tokens. It also checks how
 * MetadataBase compares items by their origins. everyKind builds one origin of each kind, some by
 * loading text and the rest by constructor.
 */
package zws.origin;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;
import zws.exception.CanNotMaterialize;
import zws.origin.tc10.TC10DatasetOrigin;
import zws.origin.tc10.TC10ItemOrigin;
import zws.origin.tc10.TC10ItemRevOrigin;

public class OriginTest {

   private static OriginBase[] everyKind() throws Exception {
      AgileOrigin agile = new AgileOrigin("dom", "srv", "plm", "6001", "Part Doc", "P-100");
      agile.setTimeOfCreationInMillis(1000L);

      R8Origin r8 = new R8Origin();
      // The third token is the origin type; load rejects an R8Origin text that names "workspace"
      // there, as the cases below show.
      r8.load("dom|srv|ilink-8|pdm|2000|42|100|bolt.prt|A|3|bolt|N/A|released|locked|amy");

      WorkspaceOrigin ws = new WorkspaceOrigin();
      ws.load("dom|srv|workspace|ws-ds|amy|3000|ws1|bolt.prt");

      IntralinkOrigin ilink = new IntralinkOrigin();
      ilink.load("dom|srv|ilink-3.4|pdm|4000|bolt.prt|main|A|2|/cad|N/A|unlocked|amy");

      return new OriginBase[] { agile, r8, ws, ilink,
         new TC10ItemOrigin("dom", "srv", "tc", "U1|1000", 5000, "released|locked|amy"),
         new TC10ItemRevOrigin("dom", "srv", "tc", "U2|1000|A", 6000, null),
         new TC10DatasetOrigin("dom", "srv", "tc", "U3|1000|A|PDF|drw", 7000, "N/A|N/A|bob") };
   }

   @Test
   public void eachKindReadsBackWhatItWrites() throws Exception {
      OriginBase[] origins = everyKind();
      for (int i = 0; i < origins.length; i++) {
         OriginBase o = origins[i];
         // Each kind needs a public no-argument constructor, since a blank instance is loaded from
         // the text.
         OriginBase read = (OriginBase) o.getClass().newInstance();
         read.load(o.toString());
         assertEquals(o.toString(), read.toString());
         assertEquals(o, read);
         assertEquals(o.hashCode(), read.hashCode());

         OriginBase seq = (OriginBase) o.getClass().newInstance();
         seq.loadUniqueSequence(o.getUniqueSequence());
         // The class name as the message shows which kind failed.
         assertEquals(o.getClass().getName(), o.getUniqueSequence(), seq.getUniqueSequence());
      }
      assertEquals("/cad", ((IntralinkOrigin) origins[3]).getLocation());
      assertEquals("main", ((IntralinkOrigin) origins[3]).getBranch());
      // Unlike the IntralinkOrigin, the R8Origin loaded from its text gives no location.
      assertNull(((R8Origin) origins[1]).getLocation());
      assertEquals("Part Doc", ((AgileOrigin) origins[0]).getAgileClassName());
   }

   @Test
   public void tc10StateGivesBackAnEqualOrigin() throws Exception {
      TC10DatasetOrigin o = (TC10DatasetOrigin) everyKind()[6];
      assertEquals("bob", o.getOwner());
      assertEquals("tc", o.getDatasourceName());
      assertEquals(o, new TC10DatasetOrigin(o.getDomainName(), o.getServerName(), o.getRepositoryName(),
            o.getUniqueSequence(), o.getTimeOfCreationInMillis(), o.getState()));
   }

   @Test
   public void loadRejectsAnotherTypeAndTooFewTokens() {
      // Each case must throw CanNotMaterialize: a wrong type token, too few tokens, a non-number
      // where "yesterday" stands, or a wrong type with too few tokens; any other exception fails
      // the test.
      String[][] bad = { { "zws.origin.R8Origin", "dom|srv|workspace|pdm|2000|42|100|bolt.prt|A|3|bolt" },
                         { "zws.origin.tc10.TC10ItemOrigin", "dom|srv|tc-10-item|tc|U1" },
                         { "zws.origin.tc10.TC10ItemOrigin", "dom|srv|tc-10-item|tc|U1|1000|yesterday" },
                         { "zws.origin.IntralinkOrigin", "dom|srv|agile|pdm|4000|bolt.prt|main|A|2" } };
      for (int i = 0; i < bad.length; i++) {
         try {
            ((OriginBase) Class.forName(bad[i][0]).newInstance()).load(bad[i][1]);
            fail(bad[i][1]);
         } catch (CanNotMaterialize expected) {
         } catch (Exception e) {
            fail(e.toString());
         }
      }
   }

   @Test
   public void metadataComparesByOrigin() throws Exception {
      OriginBase[] origins = everyKind();
      R8Origin older = (R8Origin) origins[1];
      R8Origin newer = (R8Origin) older.copy();
      // A later creation time and iteration 4 make b later than a; the unique ID ends with the
      // iteration, so it changes to "…|A|4".
      newer.setTimeOfCreationInMillis(9000);
      newer.setIteration(4);
      MetadataBase a = new MetadataBase();
      a.setOrigin(older);
      MetadataBase b = new MetadataBase();
      b.setOrigin(newer);

      assertTrue(b.isLater(a));
      assertTrue(a.isEarlier(b));
      assertFalse(a.hasSameOrigin(b));
      assertTrue(a.hasSameOrigin(a));
      assertEquals("ilink-8|42|100|bolt.prt|A|4", newer.getUniqueID());

      // A copy that differs only in name counts as the same item and as renamed; an origin of
      // another kind is not the same.
      R8Origin renamed = (R8Origin) older.copy();
      renamed.setName("nut");
      assertTrue(older.isTheSameAs(renamed));
      assertTrue(older.isRenamed(renamed));
      assertFalse(older.isTheSameAs(origins[3]));
   }
}
