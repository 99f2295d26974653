package zws.util;

import java.io.File;

import zws.op.OpBase;

/**
 * Copies a file or directory into toDir. A missing source is skipped without error.
 */
public class CopyFile extends OpBase
{

	public void execute() throws Exception
	{
		copy(getSource(), getToDir());
	}


	/**
	 * A missing toDir is created with its parents. A directory source lands in toDir/<its name>.
	 */
	private void copy(File source, File toDir) throws Exception
	{
		if( ! source.exists() )
		{
			return;
		}

		if( ! toDir.exists() )
			toDir.mkdirs();

		if( source.isFile() )
			copyFile(source, toDir);

		if( source.isDirectory() )
			copyDirectory(source, toDir);
	}


    /**
     * Copies the file's bytes as they are.
     */
    private void copyFile(File source, File toDir) throws Exception
    {
		java.nio.file.Files.copy(source.toPath(), new File(toDir, source.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	private void copyDirectory(File source, File toDir) throws Exception
	{
		File newDir = new File(toDir, source.getName() );

		if( ! newDir.exists() )
			newDir.mkdirs();

		// With copyRecursively false only the empty top directory is created.
		if( ! copyRecursively )
			return;

		File[] files = source.listFiles();

		for( int idx = 0;idx<files.length;idx++)
			copy(files[idx], newDir);
	}


	/**
	 * public setter for File source
	 * @param file
	*/
	public void setSource(File file) { source = file; }

	/**
	 * public getter for File source
	 * @return File
	*/
	public File getSource() { return source; }

	/**
	 * public setter for File toDir
	 * @param dir
	*/
	public void setToDir(File dir) { toDir = dir; }

	/**
	 * public getter for File toDir
	 * @return File
	*/
	public File getToDir() { return toDir; }

	/**
	 * public setter for boolean copyRecursively
	 * @param recursively
	*/
	public void setCopyRecursively(boolean recursively) { copyRecursively = recursively; }

	/**
	 * public getter for boolean copyRecursively
	 * @return boolean
	*/
	public boolean getCopyRecursively() { return copyRecursively; }

	private File source = null;
	private File toDir  = null;
	private boolean copyRecursively = true;
};
