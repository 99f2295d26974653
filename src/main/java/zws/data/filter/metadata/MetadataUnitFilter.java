/*
 * Filter typed to metadata, adding overloads that take and return metadata and a metadata field
 * used as the bound input.
 */
package zws.data.filter.metadata;

import zws.data.filter.UnitFilter;

public interface MetadataUnitFilter extends UnitFilter
{
	public abstract zws.data.Metadata filter(zws.data.Metadata data) throws Exception;

	public abstract boolean keep(zws.data.Metadata data) throws Exception;

	public abstract zws.data.Metadata getMetadata();

	public abstract void setMetadata(zws.data.Metadata metadata);
}
