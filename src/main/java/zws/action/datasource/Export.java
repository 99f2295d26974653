/*
 * Exports the grabbed origin using the required workspace and location, passing null as the final
 * argument.
 */
package zws.action.datasource;

public class Export extends WorkspaceAction
{
	public void execute()
		throws Exception
	{
		getDatasourceAccess().export(
			grabOrigin(),
			getRequiredString("workspace"),
			getRequiredString("location"),
			null
		);
	}
}
