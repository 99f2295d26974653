/*
 * Serializable action that adapts a given target object and may throw any Exception.
 */
package zws.util;

import java.io.Serializable;

public interface Adapter extends Serializable
{
	public void adapt(Object target) throws Exception;
}
