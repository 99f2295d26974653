/*
 * Collection bound to another collection, holding an adapter prototype that is set as
 * AdapterPrototype but read back as Adapter.
 */
package zws.util;

import java.util.Collection;

public interface AdapterCollection extends Collection
{
	public void bind(Collection c);
	public void setAdapterPrototype(AdapterPrototype p);
	public Adapter getAdapterPrototype();
}
