package standin;

import zws.data.Metadata;
import zws.space.DataSpaceBase;

/**
 * Stand-in for the data space class the EJB server configures for an Intralink repository: the
 * items of the repository named by its datasource name that its criteria select.
 */
public class IntralinkSpace extends DataSpaceBase
{
  public String getTimeOfCreationField()
  {
    return Metadata.TIME_OF_CREATION;
  }
}
