package zws.action.condition;

import java.io.File;

import zws.application.Names;
import zws.util.FileNameUtil;

/**
 * <P>Indicates whether or not a file can be found on the system and has a 
 * <code>file.length()</code> greate than the minumimum specified value.
 *<P>How the file name is obtained is based upon which of the following
 * attributs is availble (they are examined in the order listed).
 * <OL> <LU>
 *  - <code>filename</code><p>
 *  - <code>metaFilename</code><p>
 *  - <code>ctxFilename</code><p>
 *  - <code>ctxDefaultFilename</code><p>
 * </OL></LU>
 *<P>Once the file name is determined as summed up by 'FILENAME', then 
 * the path used when looking for the file on the system is built from the path listed
 * by the following attributes (they are examine in the order listed).
 * <OL> <LU>
 *  - <code>path</code><p>
 *  - <code>metaPath</code><p>
 *  - <code>ctxPath</code><p>
 *  - <code>ctxDefaultPath</code><p>
 * </OL></LU>
 *<P>
 * The resulting filepath string will normally be <code>'PATH/FILENAME'</code>. 
 * However, if no path can be found, only the <code>'FILENAME'</code> will be used.
 *
 */
public class LocalFileExists extends Conditional
{
  public boolean isTrue() throws Exception
  {
    // filename and path each go through the full lookup chain above; either may come back null.
    String file = getString("filename");
    String p = getString("path");
    String t = getString("type");
    if(null != type)
    {
      file = FileNameUtil.convertType(file, t);
    }
    // Joined as given with Names.PATH_SEPARATOR, with no check for a separator already at the
    // end. Example: path out and name a.txt give out, the separator, then a.txt.
    if(null != p)
    {
    	file = new StringBuffer().append(p)
    															.append(Names.PATH_SEPARATOR)
    															.append(file).toString();	    														 
    }

    // A null file name with no path makes the File constructor throw a NullPointerException.
    File f = new File(file);
    // The comparison is strict. With the default minimumSize of -1, any existing file passes, even
    // an empty one; with 100, the file needs at least 101 bytes.
    return (f.exists() == true) && (f.length() > minimumSize);
  }

  /**
   * Specifies the name of the file to look for on the local system
   * relative to the working directory
   */
  public String getFilename()
  {
    return filename;
  }

  public void setFilename(String filename)
  {
    this.filename = filename;
  }

  public String getMetaFilename()
  {
    return metaFilename;
  }
  
  public void setMetaFilename(String metaFilename)
  {
    this.metaFilename=metaFilename;
  }

  public String getCtxFilename()
  {
    return this.ctxFilename;
  }

  public void setCtxFilename(String ctxFilename)
  {
    this.ctxFilename=ctxFilename;
  }

  public String getCtxDefaultFilename()
  {
    return this.ctxDefaultFilename;
  }

  public void setCtxDefaultFilename(String ctxDefaultFilename)
  {
    this.ctxDefaultFilename=ctxDefaultFilename;
  }
  
  /**
   * Specifies the path to prefix to the name name of the file to look for 
   * on the local system.
   */  
  public String getPath()
  {
    return path;
  }

  public void setPath(String path)
  {
    this.path = path;
  }
  
  public String getMetaPath()
  {
    return metaPath;
  }

  public void setMetaPath(String metaPath)
  {
    this.metaPath=metaPath;
  }
  
  public String getCtxPath()
  {
    return this.ctxPath;
  }

  public void setCtxPath(String ctxPath)
  {
    this.ctxPath = ctxPath;
  }
  
  public String getCtxDefaultPath()
  {
    return this.ctxDefaultPath;
  }

  public void setCtxDefaultPath(String ctxDefaultPath)
  {
    this.ctxDefaultPath = ctxDefaultPath;
  }
  
  public String getType()
  {
    return type;
  }

  public void setType(String type)
  {
    this.type = type;
  }
  
  /**
   * Gets the minimum size in bytes required (by <code>file.length()</code>) 
   * of the file in order for this conditional to return <code>true</code>.
   */  
  public int getMinimumSize()
  {
    return minimumSize;
  }
  
  /**
   * Sets the minimum size in bytes required (by <code>file.length()</code>) 
   * of the file in order for this conditional to return <code>true</code>.
   */  
  public void setMinimumSize(int minimumSize)
  {
    this.minimumSize = minimumSize;
  }

  
  private String filename = null;
  private String metaFilename = null;
  private String ctxFilename = null;
  private String ctxDefaultFilename = null;

  private String path = null;
  private String metaPath = null;
  private String ctxPath;
  private String ctxDefaultPath;

  private String type = null;
  /**
   * -1 means no size requirement beyond existence.
   */
  private int minimumSize = -1;

}
