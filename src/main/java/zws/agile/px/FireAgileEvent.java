/*
 * Agile PX action that turns the triggering object into a routed event, fires it and returns the
 * response text as the action result with code 0. Any Exception or other Throwable is logged
 * through debug and turned into a result with code -1 instead of being thrown.
 */
package zws.agile.px;

import com.agile.api.IAgileSession;
import com.agile.api.IDataObject;
import com.agile.api.INode;
import com.agile.px.ActionResult;

import zws.util.RoutedEventBase;

public class FireAgileEvent extends pxActionBase
{
	public ActionResult doAction(
		IAgileSession session,
		INode actionNode,
		IDataObject affectedObj)
	{
		try
		{
			initializePX();
			debug("starting action");
			RoutedEventBase ev = materializeEvent(session, actionNode, affectedObj);
			String response = fire(ev);
			debug("response: "+response);
			return new ActionResult(0, response);
		}
		catch (Exception e)
		{
			debug(e);
			return new ActionResult(-1, e);
		}
		catch (Throwable th)
		{
			debug(th);
			return new ActionResult(-1, th);
		}
	}
}
