package zws.data.filter.metadata;

/** {@link zws.data.filter.Filter} for 
* keeping {@link zws.data.Metadata} whose tested value starts with 
* a given value.
* <p>
* @see MetadataValueBase
*/
public class MetadataValueStartsWith
	extends zws.data.filter.metadata.MetadataValueBase
{
	protected boolean testValue(String this_value, String that_value) throws Exception
	{
		// Case-sensitive prefix test; a null value on either side throws.
		return this_value.startsWith(that_value); 
	}
}
