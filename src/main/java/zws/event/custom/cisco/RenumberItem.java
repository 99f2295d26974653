package zws.event.custom.cisco;

/**
 * Custom Event generated when the client wants to renumber an item
 */
public class RenumberItem extends CustomCiscoEventBase {
	/**
	 * Empty constructor to create an empty event to make it a JavaBean and ready
	 * to create an event polulated from a text stream
	 */
	public RenumberItem() {
		// Even an empty event carries the "renumber-item" action, so it can be identified before
		// its other properties are filled in.
		setAction(RENUMBER);
	}
	
	/**
	 * Constructor for the Renumber Event when we know the old and the new values for the
	 * number
	 * @param oldNumber
	 * @param newNumber
	 */
	public RenumberItem (String oldNumber, String newNumber) {
		// The current number is stored as the item's name, and the new number under "new-name".
		setName(oldNumber); //oldNumber as the name of the item
		setNewName(newNumber); //newNumber as the newName
		setAction(RENUMBER);
	}
	/**
	 * Method to retrive the new Name to give to the Item
	 * useful when renumbering an object
	 * @return
	 */
	public String getNewName() {
		return getString(NEW_NAME);
	}
	
	/**
	 *Method to set the newName for the item where:
	 * old would be the current name for the object
	 * new would be what the object should be named
	 */
	public void setNewName(String newName) {
		set(NEW_NAME,newName);
	}
	
	/**
	 * Instance field initialisers run before the constructor bodies, so setNewName in the
	 * constructor already sees this key.
	 */
	private String NEW_NAME = "new-name";
	private static String RENUMBER = "renumber-item";
}
