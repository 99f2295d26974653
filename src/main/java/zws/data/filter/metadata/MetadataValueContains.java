package zws.data.filter.metadata;

/** {@link zws.data.filter.Filter} for 
* keeping {@link zws.data.Metadata} whose tested value contains 
* a given value.
* <p>
* @see MetadataValueBase
*/
public class MetadataValueContains
	extends zws.data.filter.metadata.MetadataValueBase
{
	protected boolean testValue(String this_value, String that_value) throws Exception
	{
		// Case-sensitive substring test; a null value on either side throws.
		return (-1 != this_value.indexOf(that_value)); 
	}
}
