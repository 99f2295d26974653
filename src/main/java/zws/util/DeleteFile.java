package zws.util;

import java.io.File;

import zws.exception.CanNotDo;
import zws.op.OpBase;

/**
 * The result is the Boolean returned by File.delete.
 */
public class DeleteFile extends OpBase
{

	public void execute() throws Exception
	{
   		setResult( new Boolean( delete( getFile() ) ) );
	}

   /**
    * A path without a parent, such as "/" or a bare relative "foo", is refused with CanNotDo.
    */
   private boolean delete(File target) throws Exception
   {
	  if( null == target.getParent() )
		 throw new CanNotDo("delete file", "Parent is not a directory: "+target.getAbsolutePath() );

      if( target.isDirectory() )
      {
         String[] subDirectories = target.list();

		 // A non-empty directory is refused unless deleteIfNotEmpty is set. Then children go
		 // depth-first.
		 if( ! deleteIfNotEmpty && subDirectories.length > 0)
			throw new Exception("Directory not empty");

         for (int i=0; i < subDirectories.length; i++)
         {
              boolean success = delete(new File(target, subDirectories[i]));

              // The first failure stops the walk and returns false. Anything deleted before stays
              // deleted.
              if (! success)
                  return false;
         }
      }
      // The directory is now empty so delete it
      return target.delete();
   }


	/**
	 * public getter for String path
	 * @return String
	*/
	public String getPath() { return path; }

	/**
	 * public setter for String path
	 * @param value
	*/
	public void setPath(String value) { path = value; }

	/**
	 * public getter for File file
	 * @return File
	*/
	public File getFile()
	{
		// Built from path once. A later setPath does not replace an existing file.
		if( null == file && null != getPath() ) file = new File(getPath());
		return file;
	}

	/**
	 * public setter for File file
	 * @param value
	*/
	public void setFile(File value) { file = value; }

	/**
	 * public getter for boolean deleteIfNotEmpty
	 * @return boolean
	*/
	public boolean getDeleteIfNotEmpty() { return deleteIfNotEmpty; }

	/**
	 * public setter for boolean deleteIfNotEmpty
	 * @param value
	*/
	public void setDeleteIfNotEmpty(boolean value) { deleteIfNotEmpty = value; }

	private String path = null;
	private File file = null;
	private boolean deleteIfNotEmpty = false;

};
