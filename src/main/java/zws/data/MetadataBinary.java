package zws.data;

import java.io.InputStream;
import java.net.URL;

import zws.origin.Origin;

/**
 * Defines relationship of metadata and file.
 */
public interface MetadataBinary extends Metadata{
  /**
   * Returns the form of the filename of the content of the binary (<name>.<ext>)
   */
  public String getFilename();
  /**
   * Returns the base specified part of the filename  (<basename>.<ext>)
   */
  public String getBaseName();
  /**
   * Returns the extention part of the filenamem. (<name>.<ext>)
   */
  public String getExtention();
  
  /**
   * Returns the type of the binary file.
   */
  public String getFileType();
  /**
   * Converts from the specified file type to the target type and returns a new binary object.
   * @param toType Target file type or format of new binary object.
   * @return binary object of the new file type.
   */
  public MetadataBinary convert(String toType,String path);
  /**
   * Downloads a binary file INTO an input Stream
   * @return InputStream if file binary.
   */
  public InputStream download();
  /**
   * Gets the URL of the loaction of a binary file
   * @return URL or null if not on intranet
   */
  public URL getURL();
  
  /**
   * Indicates if this binary represents a derived object (compiled, unfluffed, etc.).
   * @return true if the binary is derived.
   */
  public boolean isDerived();
  
  /**
   * Separate from getOrigin inherited from Metadata, so the two can return different Origin
   * objects.
   */
  public Origin getSource();
  /**
   * Indicates if the object binary is or not referenced on the intranet (either in the filesystem or a URL).
   * @return true or false.
   */
  public boolean isAvailable();
  
  /**
   * Unlike convert, this takes no target type or path.
   */
  public MetadataBinary generate();

}
