/*
 * Exercises the MySQL class against a local database: two connections are opened and released,
 * then after a two-second pause connect runs again and queries the server's wait_timeout setting.
 */
package zws.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DBTest
{
	public static void main( String[] args )
	{
		DBTest test = new DBTest();
		try
		{
			test.run();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	void run() throws Exception
	{
		MySQL db = new MySQL();
		db.setName( "MySQL-Test" );
		db.setHost( "localhost" );
		db.setDatabaseName( "designstate" );
		db.setUsername( "DesignState" );
		db.setPassword( "PASSWORD_PLACEHOLDER" );
		
		Connection con1 = db.connect();
		Connection con2 = db.connect();
		db.release(con1);
		db.release(con2);
		Thread.sleep( 2000 );
		con1 = db.connect();
		PreparedStatement s =
			con1.prepareStatement( "show variables like 'wait_timeout'" );
		ResultSet r = s.executeQuery();
		r.next();
		// Reads the Value column of the first result row as an int.
		long wait = r.getInt( "Value" );
		r.close();
		s.close();
		db.release(con1);
	}
}
