/*
 * Calls DocumentConverter.convertDWG2PDF for the grabbed origin with the required workspace and
 * location. The name is made by FileNameUtil.convertType from the metadata name and "pdf", and
 * authentication is passed as null.
 */
package zws.action.datasource;

import zws.DocumentConverter;
import zws.util.FileNameUtil;

/** Convert DWG 2 PDF */
public class DWG2PDF extends WorkspaceAction
{
	public void execute()
		throws Exception
	{
        String name = FileNameUtil.convertType(
            grabMetadata().getName(),
            "pdf"
        );

        DocumentConverter.convertDWG2PDF(
            grabOrigin(),
            getRequiredString("workspace"),
            getRequiredString("location"),
            name,
            null // no authentication
        );
	}
}
