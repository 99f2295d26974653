/*
 * Checks that user and vade spaces are built from space strings whose parts are separated by
 * ".*.". A user space takes its type and name from the parts, a vade space its server and
 * datasource. The class named in the last argument is the one instantiated. A vade space also
 * makes actions whose space strings extend its own.
 */
package zws.securespace;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.exception.CanNotMaterialize;
import zws.exception.DuplicateName;
import zws.securespace.user.UserSpace;
import zws.securespace.user.UserSpaceBase;
import zws.securespace.vade.Intralink;
import zws.securespace.vade.VadeSpaceAction;
import zws.securespace.vade.VadeSpaceBase;

public class SecureSpaceTest {

   @Test
   public void userSpaceFromItsString() throws Exception {
      // "site.*.north" splits into type "site" and name "north". The description is kept as given.
      UserSpace site = UserSpaceBase.materialize("site.*.north", "North site", "zws.securespace.user.SiteBase");
      assertEquals("site", site.getType());
      assertEquals("north", site.getName());
      assertEquals("site.*.north", site.getSpace());
      assertEquals("North site", site.getDescription());
      try {
         // Three parts are too many for a user space, so materialize fails with CanNotMaterialize.
         UserSpaceBase.materialize("site.*.north.*.east", "", "zws.securespace.user.SiteBase");
         fail();
      } catch (CanNotMaterialize expected) {
      }
   }

   @Test
   public void vadeSpaceWithActions() throws Exception {
      // The two flags set password protection on and activity off, as the checks below show.
      Intralink pdm = (Intralink) VadeSpaceBase.materialize("intralink.*.srv.*.pdm", "PDM", true, false,
                                                            "zws.securespace.vade.IntralinkBase");
      assertEquals("srv", pdm.getServerName());
      assertEquals("pdm", pdm.getDatasourceName());
      assertEquals("intralink.*.srv.*.pdm", pdm.getSpace());
      assertTrue(pdm.getPasswordProtected());
      assertFalse(pdm.getIsActive());

      // Given only a name, the action gets description "Action on pdm", no password protection, a
      // link back to pdm, and pdm's space string with ".*.checkin" appended.
      pdm.addAction("checkin");
      VadeSpaceAction checkin = (VadeSpaceAction) pdm.getActions().get("checkin");
      assertSame(pdm, checkin.getVadeSpace());
      assertEquals("intralink.*.srv.*.pdm.*.checkin", checkin.getSpace());
      assertEquals("Action on pdm", checkin.getDescription());
      assertFalse(checkin.getPasswordProtected());
      try {
         // A second action named "checkin" fails with DuplicateName, even with another description
         // and flag.
         pdm.addAction("checkin", "again", true);
         fail();
      } catch (DuplicateName expected) {
      }
   }
}
