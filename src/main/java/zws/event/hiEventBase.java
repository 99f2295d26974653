/*
 * Routed event base implementing hiEvent that stores the username and user email as string entries
 * under fixed keys in its own data.
 */
package zws.event;

import zws.util.RoutedEventBase;

public class hiEventBase
	extends RoutedEventBase
	implements hiEvent
{
	public String getUsername()
	{
		return( getString( USERNAME ) );
	}
	
	public void setUsername( String username )
	{
		set( USERNAME, username );
	}
	
	public String getUserEmail()
	{
		return( getString( USER_EMAIL ) );
	}
	
	public void setUserEmail( String userEmail )
	{
		set( USER_EMAIL, userEmail );
	}

	private static String USERNAME = "username";
	private static String USER_EMAIL = "user-email";
}
