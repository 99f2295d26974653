/*
 * Checks the grabbed origin in to the required workspace, passing the resolved authentication.
 */
package zws.action.datasource;

public class Checkin extends WorkspaceAction
{
	public void execute()
		throws Exception
	{
		getDatasourceAccess().checkin(
			grabOrigin(),
			getRequiredString("workspace"),
			authenticationID()
		);
	}
}
