package zws.datasource;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.replication.policy.BroadcastPolicy;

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
}
