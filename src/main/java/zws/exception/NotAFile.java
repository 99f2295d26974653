/*
 * Exception naming a path that is not a file; location and name are joined by
 * Names.PATH_SEPARATOR, or, with a datasource, prefixed by domain, server and datasource and
 * joined by Names.DELIMITER.
 */
package zws.exception;

import java.io.File;

import zws.Server;
import zws.application.Names;

public class  NotAFile extends Exception
{
	public NotAFile(String location,String name)
	{
		super(location + Names.PATH_SEPARATOR + name);
	}
	public NotAFile(File dir)
	{
		super(dir.getAbsolutePath());
	}
	public NotAFile(String datasourceName,String location,String name)
	{
		super(Server.getDomainName() + Names.DELIMITER + Server.getName() + 
						Names.DELIMITER + datasourceName + Names.DELIMITER + 
						location + Names.DELIMITER + name);
	}
}
