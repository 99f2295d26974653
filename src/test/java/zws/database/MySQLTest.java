/*
 * Runs the MySQL class against a live server. Covered are connection pooling with an idle timeout,
 * prepared statements that are closed once executed, generated keys, text inserts, date
 * formatting, result limiting, and clearing of the DB registry on a configuration reload. The item
 * table is dropped and recreated once before any test, so each run starts with it empty.
 */
package zws.database;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import zws.application.Configurator;
import zws.exception.InvalidSyntax;
import zws.exception.NameNotFound;

/**
 * Runs against the local MariaDB that .ci/db-setup.sh creates.
 */
public class MySQLTest {

   /**
    * Builds a MySQL object with the connection settings every test uses.
    */
   private static MySQL database() {
      MySQL db = new MySQL();
      db.setName("test-db");
      db.setHost("localhost");
      db.setDatabaseName("designstate");
      db.setUsername("DesignState");
      db.setPassword("PASSWORD_PLACEHOLDER");
      return db;
   }

   @BeforeClass
   public static void createTables() throws Exception {
      MySQL db = database();
      db.execute(db.prepareStatement("DROP TABLE IF EXISTS zws_test_item"));
      db.execute(db.prepareStatement("CREATE TABLE zws_test_item (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(64), made DATETIME)"));
      // Created only when absent, unlike the item table, so text rows from earlier runs remain.
      db.execute(db.prepareStatement("CREATE TABLE IF NOT EXISTS " + MySQL.TEXT_TABLE + " (language VARCHAR(16), type VARCHAR(64), text TEXT)"));
      // Releases the setup connections before the tests start.
      db.closeAllConnections();
   }

   @Test
   public void dbTestRunsToItsEnd() throws Exception {
      new DBTest().run();
   }

   @Test
   public void releasedConnectionsAreReusedUntilIdleTooLong() throws Exception {
      MySQL db = database();
      Connection c = db.connect();
      // A released connection goes back to the pool and is handed out again by the next connect.
      db.release(c);
      assertSame(c, db.connect());
      db.release(c);

      // With a timeout of zero, the pooled connection is too old after the short sleep. connect
      // closes it and opens a new one.
      db.setConnectionTimeout(0);
      Thread.sleep(5);
      Connection fresh = db.connect();
      assertNotSame(c, fresh);
      assertTrue(c.isClosed());

      db.release(fresh);
      db.closeAllConnections();
      // closeAllConnections closes connections in the pool as well.
      assertTrue(fresh.isClosed());
   }

   @Test
   public void statementsKeysTextDatesAndLimits() throws Exception {
      MySQL db = database();
      Calendar made = db.parseDate("2024-02-29 13:45:06");
      // Dates are year-month-day hours:minutes:seconds text, and formatting returns exactly the
      // text that was parsed.
      assertEquals("2024-02-29 13:45:06", db.formatDate(made));

      PreparedStatement insert = db.prepareStatement("INSERT INTO zws_test_item (name, made) VALUES (?, ?)",
                                                     Statement.RETURN_GENERATED_KEYS);
      insert.setString(1, "bolt.prt");
      insert.setString(2, db.formatDate(made));
      db.executeUpdate(insert);
      ResultSet keys = db.generateKeys(insert);
      assertTrue(keys.next());
      int id = keys.getInt(1);
      // By the time the keys have been read, the insert statement is closed.
      assertTrue(insert.isClosed());

      // Both calls write the row with the id after the generated one, the second naming its id
      // column. Afterwards the row holds washer.prt, as checked below.
      assertTrue(db.insertText("zws_test_item", "name", "" + (id + 1), "nut.prt"));
      assertTrue(db.insertText("zws_test_item", "name", "" + (id + 1), "id", "washer.prt"));
      // The three-argument form takes a language, a type and the text, matching the columns of
      // TEXT_TABLE.
      assertTrue(db.insertText("en", "greeting", "hello"));

      // limitResults makes the query return one row, the lowest id. executeQuery closes the
      // statement, yet the result set stays readable.
      PreparedStatement select = db.prepareStatement(db.limitResults("SELECT id, name, made FROM zws_test_item ORDER BY id", 1));
      ResultSet rows = db.executeQuery(select);
      assertTrue(select.isClosed());
      assertTrue(rows.next());
      assertEquals(id, rows.getInt("id"));
      // The stored DATETIME reads back at the same instant as the parsed Calendar.
      assertEquals(made.getTimeInMillis(), rows.getTimestamp("made").getTime());
      assertFalse(rows.next());

      rows = db.executeQuery(db.prepareStatement("SELECT name FROM zws_test_item WHERE id = " + (id + 1)));
      assertTrue(rows.next());
      assertEquals("washer.prt", rows.getString("name"));
      try {
         // Text in any other layout is rejected with InvalidSyntax.
         db.parseDate("29.02.2024");
         fail();
      } catch (InvalidSyntax expected) {
      }
      db.closeAllConnections();
   }

   @Test
   public void configurationLoadClearsTheRegistry() throws Exception {
      MySQL db = database();
      DB.add(db);
      assertSame(db, DB.find("test-db"));
      Connection c = db.connect();
      db.release(c);

      // Reloading the configuration closes the registered database's pooled connection and empties
      // the registry, so find then throws NameNotFound.
      Configurator.reinitialize();
      Configurator.load();
      assertTrue(c.isClosed());
      try {
         DB.find("test-db");
         fail();
      } catch (NameNotFound expected) {
      }
   }
}
