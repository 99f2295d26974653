/*
 * Stores a change order's status as the "eco-status" property of the routed event and reads it
 * back as a string.
 */
package zws.event;

import zws.util.RoutedEventBase;

public class ECOEventBase
	extends RoutedEventBase
	implements ECOEvent
{
	public String getECOStatus()
	{
		return( getString( ECO_STATUS ) );
	}
	
	public void setECOStatus( String status )
	{
		set( ECO_STATUS, status );
	}
	
	private static String ECO_STATUS = "eco-status";
}
