package zws.datasource.pkg;

import zws.datasource.Datasource;

/**
* Interface for package-based datasources.
*/
public interface PackageSource
	extends	Datasource
{
}
