/*
 * Exception naming a location that is not a directory; the three-argument form prefixes the
 * location with the server's domain name, server name and datasource, all joined by
 * Names.DELIMITER.
 */
package zws.exception;

import java.io.File;

import zws.Server;
import zws.application.Names;

public class NotADirectory  extends Exception
{
	public NotADirectory(String location)
	{
		super(location);
	}
	public NotADirectory(File dir)
	{
		super(dir.getAbsolutePath());
	}
	public NotADirectory(String datasourceName,String location)
	{
		super(Server.getDomainName() + Names.DELIMITER + Server.getName() + 
						Names.DELIMITER + datasourceName + Names.DELIMITER + location);
	}
}
