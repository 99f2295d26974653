/*
 * Folder specialisation that fixes the path separator to "/", adds release-scheme and file-space
 * properties, and renders itself as an XML element. toString writes the name, release scheme and
 * path as attributes, then either self-closes or nests each child's own toString output, so a
 * folder tree prints recursively when its children render the same way. The file space is held but
 * not written into the XML.
 */
package zws.folder;

import java.util.Iterator;

import zws.application.Names;
import zws.util.StringUtil;

/**
 *Folder of an Intralink data source.
 *
 *
 */
public class IntralinkFolder extends Folder
{
	public String getPathSeparator()
	{
		return "/";
	}
	
	public String getType()
	{
		return TYPE;
	}
	protected String getTagName()
	{
		return TAG_NAME;
	}
	public String getReleaseScheme()
	{
		return releaseScheme;
	}
	public void setReleaseScheme(String s)
	{
		releaseScheme=s;
	}
	public String getFileSpace()
	{
		return fileSpace;
	}
	public void setFileSpace(String s)
	{
		fileSpace=s;
	}
	public String toString()
	{
		StringBuffer s=new StringBuffer();
		
		s.append("<")
		 .append(getTagName())
		 .append(" name=");
		 StringUtil.appendXMLValue(s,getName());
		s.append(" release-scheme=");
		StringUtil.appendXMLValue(s,releaseScheme);
		s.append(" path=");
		StringUtil.appendXMLValue(s,getPath());
		// A folder without children self-closes, e.g. <folder name=... release-scheme=...
		// path=.../>, followed by a newline.
		if(!hasChildren())
		{
			s.append("/>").append(Names.NEW_LINE);
			return s.toString();
		}
		Iterator i=getChildren().iterator();
		s.append(">").append(Names.NEW_LINE);
		while(i.hasNext())
		{
			// Only the first line of each child's output gets the two-space indent; later lines of
			// a multi-line child keep whatever indentation the child produced.
			s.append("  ")
			 .append(i.next().toString());
		}
		s.append("</")
		 .append(getTagName())
		 .append(">")
		 .append(Names.NEW_LINE);
		return s.toString();
	}		
		
	//instance variables
	private String releaseScheme=null;
	private String fileSpace=null;
	
	//statics
	private static String TYPE="Intralink Folder";
	private static String TAG_NAME="folder";
}
