/*
 * Names an ordered sequence of release levels kept in an Enumeration, to which both add overloads
 * append.
 */
package zws.datasource.intralink;

import zws.attribute.Enumeration;
import zws.util.StringValue;

public class ReleaseScheme {
		
	public String getName()
	{
		return name;
	}
	
	public void setName( String name )
	{
		this.name = name;
	}
	
	public Enumeration getReleaseSequence()
	{
		return releaseSequence;
	}
	
	public void setReleaseSequence( Enumeration releaseSequence )
	{
		this.releaseSequence = releaseSequence;
	}
	
	public void add( String releaseLevel )
	{
		releaseSequence.add( releaseLevel );
	}
	
	public void add( StringValue releaseLevel )
	{
		releaseSequence.add( releaseLevel.getValue() );
	}
		
	private String name = null;
	/**
	 * Starts empty rather than null, so add works before any setReleaseSequence call, and a set
	 * replaces it.
	 */
	private Enumeration releaseSequence = new Enumeration();
}
