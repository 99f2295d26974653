/*
 * Treats a metadata record as a binary file. The file name parts come from the name through
 * FileNameUtil, the content comes from the origin's binary stream, and availability is judged from
 * the origin's location as a URL or a local path. Conversion and generation are not supported and
 * throw.
 */
package zws.data;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import zws.exception.UnsupportedOperation;
import zws.origin.Origin;
import zws.util.FileNameUtil;

/**
 * Metadata of a binary file; the name is the file name and the origin says where the file is.
 */
public class MetadataBinaryBase extends MetadataBase implements MetadataBinary{

  /**
   * Copies the fields, the origin and then the name of the given metadata.
   */
  public MetadataBinaryBase(MetadataBase data){
    super(data);
    setOrigin(data.getOrigin());
    setName(data.getName());
  }

  public String getFilename(){
    return getName();
  }

  public String getBaseName(){
    return FileNameUtil.getBaseName(getName());
  }

  public String getExtention(){
    return FileNameUtil.getFileNameExtension(getName());
  }

  public String getFileType(){
    return get(FILE_TYPE);
  }

  /**
   * Needs a CAD converter, which this class does not have.
   */
  public MetadataBinary convert(String toType,String path){
    throw new UnsupportedOperation("convert", getName() + " to " + toType);
  }

  public MetadataBinary generate(){
    throw new UnsupportedOperation("generate", getName());
  }

  public InputStream download(){
    return getOrigin().getBinary();
  }

  /**
   * The origin's location read as a URL, or null when it is not one.
   */
  public URL getURL(){
    try{
      // A plain path such as "/tmp/a.prt" has no protocol and gives null.
      return new URL(getOrigin().getLocation());
    }catch(MalformedURLException e){
      return null;
    }
  }

  /**
   * A binary taken as it is from its origin; only convert or generate would derive one.
   */
  public boolean isDerived(){
    return false;
  }

  public Origin getSource(){
    return getOrigin();
  }

  /**
   * True when the location is a URL or a file on this file system.
   */
  public boolean isAvailable(){
    // A URL location counts as available without being contacted; only a location that is not a
    // URL is checked on disk.
    return (null != getURL()) || new File(getOrigin().getLocation()).exists();
  }
}
