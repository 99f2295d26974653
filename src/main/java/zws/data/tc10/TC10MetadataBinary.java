/*
 * Metadata binary type whose only addition is a constructor that passes a MetadataBase to its
 * parent.
 */
package zws.data.tc10;

public class TC10MetadataBinary
	extends zws.data.MetadataBinaryBase
{
	public TC10MetadataBinary(zws.data.MetadataBase metadata) 
	{ 
		super(metadata); 
	}
}
