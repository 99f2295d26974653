/*
 * Checked exception for malformed logic that only this package can construct.
 */
package zws.logical;

public class LogicException
extends  Exception 
//=================
{
	LogicException ( String msg ) { super ( msg ); };
}
