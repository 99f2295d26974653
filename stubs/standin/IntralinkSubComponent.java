package standin;

import zws.data.IlinkMetadata;
import zws.data.MetadataSubComponent;

/**
 * Stand-in for the bill-of-materials line the Intralink host reports: an item linked from its
 * parent, with the number of links as its quantity.
 */
public class IntralinkSubComponent extends IlinkMetadata implements MetadataSubComponent
{
  public int getQuantity()
  {
    return Integer.parseInt(get(QUANTITY));
  }
}
