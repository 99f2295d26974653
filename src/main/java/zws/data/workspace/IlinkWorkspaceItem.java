/*
 * Wraps IlinkMetadata as a workspace item and turns missing or blank revision data into
 * placeholders for display. The metadata sits in the inherited metadata field and is cast back on
 * every read by ilinkMetadata.
 */
package zws.data.workspace;

import java.util.Collection;

import zws.data.IlinkMetadata;
import zws.data.Metadata;

public class IlinkWorkspaceItem extends WorkspaceItemBase
{
  
  //
  // setMetadata(Metadata)

  public void setMetadata(Metadata m)
  {
    // A Metadata that is not an IlinkMetadata throws ClassCastException here.
    setIlinkMetadata((IlinkMetadata) m);
  }
  
  public void setIlinkMetadata(IlinkMetadata m)
  {
    metadata = m;
  }
  
  /**
   * A missing branch is reported as "main".
   */
  public String getBranch()
  {
    if ( null == ilinkMetadata().getBranch() )
    {
      return "main";
    }
    else if ( "".equals(ilinkMetadata().getBranch().trim()) )
    {
      // A branch that is present but blank is shown as "?", unlike a null branch, which is shown
      // as "main".
      return "?";
    }
    else
    {
      return ilinkMetadata().getBranch();
    }
  }
  
  public String getRevision()
  { 
    if ( null == ilinkMetadata().getRevision() )
    {
      return "?";
    }
    else if ( "".equals(ilinkMetadata().getRevision().trim()) )
    {
      return "?";
    }
    else
    {
      return ilinkMetadata().getRevision();
    }
  }
  
  public String getVersion()
  {
    if ( null == ilinkMetadata().getVersion() )
    {
      return "?";
    }
    else if ( "".equals(ilinkMetadata().getVersion().trim()) )
    {
      return "?";
    }
    else if ( "-1".equals(ilinkMetadata().getVersion().trim()) )
    {
      return "?";
    }
    else
    {
      return ilinkMetadata().getVersion();
    }
  }
  
  public String getRelease()
  {
    if ( null == ilinkMetadata().getRelease() )
    {
      return "?";
    }
    else if ( "".equals(ilinkMetadata().getRelease().trim()) )
    {
      return "?";
    }
    else
    {
      return ilinkMetadata().getRelease();
    }
  }
  
  /**
   * Folder, creation data and user attributes are passed through unchanged, with no placeholder
   * for null.
   */
  public String getFolder()
  {
    return ilinkMetadata().getFolder();
  }
  
  public String getCreatedOn()
  {
    return ilinkMetadata().getCreatedOn();
  }
  
  public String getCreatedBy()
  {
    return ilinkMetadata().getCreatedBy();
  }
  
  public Collection getUserAttributes()
  {
    return ilinkMetadata().getUserAttributes();
  }
  
  public IlinkMetadata ilinkMetadata()
  {
    return (IlinkMetadata) metadata;
  }
}
