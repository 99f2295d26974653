package zws.datasource;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.datasource.intralink.ReleaseScheme;
import zws.replication.policy.BroadcastPolicy;
import zws.util.StringValue;

public class DatasourceTest {

   @Test
   public void datasourceNamesKeysAndErrors() {
      Datasource parts = new Datasource() {
         public String getName() { return "parts"; }
         public String getServerName() { return "srv1"; }
      };
      assertEquals("srv1.parts", new BroadcastPolicy().key(parts));
      assertTrue(new UnsupportedDatasourceOperation(parts, "delete").getMessage()
                 .endsWith(" datasource: name=parts: opertion=delete"));
   }

   @Test
   public void releaseSchemeKeepsLevelsInOrder() throws Exception {
      ReleaseScheme scheme = new ReleaseScheme();
      scheme.add("prototype");
      StringValue released = new StringValue();
      released.setValue("released");
      scheme.add(released);
      assertEquals("released", scheme.getReleaseSequence().itemAfter("prototype"));
      assertTrue(scheme.getReleaseSequence().compare("prototype", "released") < 0);
   }
}
