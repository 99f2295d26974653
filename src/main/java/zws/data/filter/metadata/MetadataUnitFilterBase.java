/*
 * Ties the generic filter to metadata: the binding is the metadata field, and the final Object
 * overloads cast and pass to the metadata overloads. A call to execute therefore runs
 * filter(Object), then filter(Metadata), then the subclass's keep(Metadata), and the result is
 * either the bound metadata or null. Input that is not metadata raises ClassCastException in
 * filter, keep or bind.
 */
package zws.data.filter.metadata;

public abstract class MetadataUnitFilterBase
	extends zws.data.filter.UnitFilterBase
	implements MetadataUnitFilter
{
	public zws.data.Metadata filter(zws.data.Metadata data) throws Exception
	{
		if (this.keep(data)) { return data; }
		return null;
	}

	public abstract boolean keep(zws.data.Metadata data) throws Exception;

	public zws.data.Metadata getMetadata() { return metadata; }

	public void setMetadata(zws.data.Metadata data) { metadata = data; }

	/**
	 * Declared final so that every untyped call still reaches the metadata overloads that
	 * subclasses implement.
	 */
	public final Object filter(Object data) throws Exception
	{
		return this.filter((zws.data.Metadata) data); 
	}

	public final boolean keep(Object data) throws Exception
	{
		return this.keep((zws.data.Metadata) data); 
	}

	public Object getBinding() { return getMetadata(); }

	public void bind(Object data) { setMetadata((zws.data.Metadata) data); }

	private zws.data.Metadata metadata;
}
