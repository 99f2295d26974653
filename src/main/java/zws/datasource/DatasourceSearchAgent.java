/*
 * Declares a search agent bound to a named datasource, flagged as original source or not, with
 * caching that implementations may refuse.
 */
package zws.datasource;

import zws.exception.NameNotFound;
import zws.exception.UnsupportedOperation;
import zws.search.SearchAgent;

public interface DatasourceSearchAgent extends SearchAgent
{
	void setDatasource( String datasourceName )
		throws NameNotFound;

	boolean getIsOriginalSource();

	void setIsOriginalSource( boolean isOriginalSource );

	void enableCache()
		throws UnsupportedOperation;

	void disableCache()
		throws UnsupportedOperation;
}
