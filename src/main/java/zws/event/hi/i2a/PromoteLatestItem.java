/*
 * Item process event whose constructors set the promote-latest-item action, and the one taking a
 * number also stores that number as the event name.
 */
package zws.event.hi.i2a;

import zws.event.hiProcessItemBase;

public class PromoteLatestItem extends hiProcessItemBase {
	public PromoteLatestItem(String number) {
		setName(number);
		setAction(PROMOTE_LATEST_ITEM);
	}
	
	public PromoteLatestItem(){
		setAction(PROMOTE_LATEST_ITEM);
	}
	private static String PROMOTE_LATEST_ITEM = "promote-latest-item";
}
