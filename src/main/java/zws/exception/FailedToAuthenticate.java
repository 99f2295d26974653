package zws.exception;

public class FailedToAuthenticate extends Exception {
	public FailedToAuthenticate (String uSpace, String dSpace, String username) {
		super ("UserSpace: " + uSpace + " DataSpace: " + dSpace + " username:" + username);
		u = uSpace;
		d = dSpace;
		// Keep these for callers that inspect the failure; the message-only constructor leaves all
		// three null.
		name = username;
	}
	
	public FailedToAuthenticate(String message) {
		super (message);
	}
	
	public String getUserSpace() { return u; }
	public String getDataSpace() { return d; }
	public String getUsername() { return name; }

	private String u;
	private String d;
	private String name;
}
