/*
 * Subclasses supply testValue to compare one field of a record with a fixed value. keep reads the
 * field named by fieldName, passes it first and passes the configured value second.
 */
package zws.data.filter.metadata;

/**
 * Keeps {@link zws.data.Metadata} whose field value passes testValue against the given value.
 */
public abstract class MetadataValueBase
	extends MetadataUnitFilterBase
{
	public boolean keep(zws.data.Metadata data) throws Exception
	{
		// Whatever data.get returns, null included, reaches testValue unchanged, so a subclass
		// must cope with a missing field.
		return testValue(data.get(fieldName), value);
	}

	protected abstract boolean testValue(String this_value, String that_value) throws Exception;

	public String getFieldName() { return fieldName; }

	public void setFieldName(String name) { fieldName = name; }

	public String getValue() { return value; }

	public void setValue(String s) { value = s; }

	private String fieldName = null;
	private String value = null;
}
