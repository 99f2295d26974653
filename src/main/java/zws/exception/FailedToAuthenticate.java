/*
 * Exception for a failed authentication. The three-argument form keeps user space, data space and
 * username for its getters and its message, while the message-only form leaves all three null.
 */
package zws.exception;

public class FailedToAuthenticate extends Exception {
	public FailedToAuthenticate (String uSpace, String dSpace, String username) {
		super ("UserSpace: " + uSpace + " DataSpace: " + dSpace + " username:" + username);
		userSpace = uSpace;
		dataSpace = dSpace;
		name = username;
	}
	
	public FailedToAuthenticate(String message) {
		super (message);
	}
	
	public String getUserSpace() { return userSpace; }
	public String getDataSpace() { return dataSpace; }
	public String getUsername() { return name; }

	private String userSpace;
	private String dataSpace;
	private String name;
}
