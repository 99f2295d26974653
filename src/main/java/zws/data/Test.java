/*
 * Builds a MetadataBase, then sets its name and one field whose value holds spaces and an
 * ampersand; nothing is printed.
 */
package zws.data;

public class Test
{
	public static void main(String[] args)
	{
		MetadataBase data = new MetadataBase();
		data.setName("da-ta");
		data.set("Folder", "z & x");
	}
}
