/*
 * Checks the grabbed origin out to the required workspace, passing the resolved authentication.
 */
package zws.action.datasource;

public class Checkout extends WorkspaceAction
{
	public void execute()
		throws Exception
	{
		getDatasourceAccess().checkout(
			grabOrigin(),
			getRequiredString("workspace"),
			authenticationID()
		);
	}
}
