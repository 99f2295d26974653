package zws.exception;

/**
 * DatabaseError should be thrown whenever there is an error using the database.
 */
public class DatabaseError extends Exception {
	public DatabaseError (String db, String msg) {
		// Example: "db1" and "timeout" give "Error accessing Database: db1: timeout".
		super ("Error accessing Database: " + db + ": " + msg);
		database = db;
	}
	
	String database = null;
}
