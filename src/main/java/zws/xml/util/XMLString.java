/*
 * Static helpers that build XML name text by trimming and hyphenating spaces, and that append a
 * value to a buffer with the five XML special characters escaped.
 */
package zws.xml.util;

public class XMLString
{

	public static String asXMLName( String name )
	{
		if ( null == name ) return null;
		// Only spaces become hyphens, so " my name " gives "my-name".
		return name.trim().replace( ' ', '-' );
	}

	public static void writeValue( String value, StringBuffer stream )
			throws Exception
	{
		// A null value or null buffer appends nothing and raises no error.
		if ( null == value || null == stream ) return;
		char [] v = value.toCharArray();
		for( int i = 0; i < v.length; i++ )
		{
			if ( '&' == v[i] )
			{
				stream.append( "&amp;" );
			}
			else if ( '<' == v[i] )
			{
				stream.append( "&lt;" );
			}
			else if ( '>' == v[i] )
			{
				stream.append( "&gt;" );
			}
			else if ( '\'' == v[i] )
			{
				stream.append( "&apos;" );
			}
			else if ( '"' == v[i] )
			{
				stream.append( "&quot;" );
			}
			else
			{
				// Every other character, including control characters, is copied unchanged.
				stream.append( v[i] );
			}
		}
	}

}
