/*
 * Agile PX action that asks a remote service to start APC for the affected object. doAction takes
 * the current user and the object's name, and launchAPC puts them into the service URL as number
 * and author parameters, invokes it and returns the reply. The reply comes back with code 0, and
 * any failure comes back with code -1. runDoAction and main let the same path run from the command
 * line for a part number: they open an Agile session, look up the part and close the session
 * again.
 */
package zws.agile.px.apc;

import com.agile.api.APIException;
import com.agile.api.IAgileSession;
import com.agile.api.IDataObject;
import com.agile.api.IItem;
import com.agile.api.INode;
import com.agile.api.ItemConstants;
import com.agile.px.ActionResult;

import zws.agile.px.pxActionBase;

public class StartAPC extends pxActionBase
{
	protected static String URL_ACTION_START_APC = "startAPC";

	/**
	 * Returns no result; only the three-argument form does the work.
	 */
	public ActionResult doAction()
	{
		return null;
	}

	public ActionResult doAction(
		IAgileSession session,
		INode actionNode,
		IDataObject affectedObject)
   {
		try
		{
			this.initializePX();
			String user = session.getCurrentUser().getName();
			String number = affectedObject.getName();
			String result = launchAPC(user, number);
			return new ActionResult(0, result);
		}
		catch (Throwable th)
		{
			return new ActionResult(-1, th);
		}
	}

	public String launchAPC(String author, String number)
		throws Exception
	{
		// The parameters are added one at a time to the path from the service lookup, number first
		// and then author.
		String urlPath = getServiceURLPath(DESIGNSTATE_APC_SERVICE_URL, URL_ACTION_START_APC);
		urlPath = addURLParameter(urlPath, URL_PARAMETER_NUMBER, number);
		urlPath = addURLParameter(urlPath, URL_PARAMETER_AUTHOR, author);
		return invokeService(urlPath);
	}

	public void runDoAction(String number)
	{
		IAgileSession session = null;
		try
		{
			session = this.startAgileSession();
			// Looks up the number as a part; null is passed for the action node because doAction
			// reads only the session and the object.
			IItem theItem = (IItem) session.getObject(ItemConstants.CLASS_PART, number);
			ActionResult result = this.doAction(session, null, theItem);
			this.debug("result: "+result.toString());
		}
		catch(APIException apiEx)
		{
			apiEx.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs even when the lookup or action fails, so the session opened above is released;
			// session is still null here if startAgileSession threw, and is passed on as is.
			this.disconnect(session);
		}
	}
	
	public static void main(String[] args)
	{
		try
		{
			// The part number is the first command-line argument; with none, the array access
			// throws and the catch below prints the trace.
			String num = args[0];
			StartAPC apc = new StartAPC();
			setDebugModeOn();
			apc.runDoAction(num);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
