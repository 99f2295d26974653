/*
 * Serializable contract: keep decides whether data stays, and filter returns the filtered result.
 */
package zws.data.filter;

import java.io.Serializable;

public interface Filter extends Serializable
{
	public abstract Object filter(Object data) throws Exception;

	public abstract boolean keep(Object data) throws Exception;
}
