/*
 * Both constructors set the action to "publish-library-item". The Origin constructor also takes
 * the event name from the origin.
 */
package zws.event.custom.cisco;

import zws.origin.Origin;

/**
 * Custom Event generated when an item is to be published to the library
 */
public class PublishLibraryItem extends CustomCiscoEventBase {
	public PublishLibraryItem() {
		setAction(PUBLISH);
	}
	
	/**
	 * The origin travels as its string form, under "origin".
	 */
	public PublishLibraryItem(Origin o) {
		setName(o.getName());
		set(ORIGIN, o.toString());
		setAction(PUBLISH);
	}
	
	private static String ORIGIN = "origin";
	private static String PUBLISH = "publish-library-item";
}
