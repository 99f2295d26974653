/*
 * Event whose constructor sets its ECO status to the approved value.
 */
package zws.event.eco;

import zws.event.ECOEventBase;

public class Approved extends ECOEventBase {
	public Approved(){
		setECOStatus(APPROVED);
	}

	private static String APPROVED ="approved";
}
