/*
 * Stores the action as the "action" property of the event and reads it back as a string.
 */
package zws.event;

/**
 * An hi event that names the action to apply to an item.
 */
public class hiProcessItemBase
	extends hiEventBase
{
	public String getAction()
	{
		return( getString( ACTION ) );
	}
	
	public void setAction( String action )
	{
		set( ACTION, action );
	}
	
	private static String ACTION = "action";
}
