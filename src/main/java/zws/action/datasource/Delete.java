/*
 * Deletes the grabbed origin's version from the repository, using the resolved authentication.
 */
package zws.action.datasource;

public class Delete extends WorkspaceAction
{
	public void execute()
		throws Exception
	{
		getDatasourceAccess().deleteVersionFromRepository(
			grabOrigin(),
			authenticationID()
		);
	}
}
