/*
 * Event whose constructor sets its ECO status to the rejected value.
 */
package zws.event.eco;

import zws.event.ECOEventBase;

public class Rejected extends ECOEventBase {
	public Rejected () {
		setECOStatus(REJECTED);
	}
	private static String REJECTED = "rejected";
}
