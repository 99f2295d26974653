/*
 * Builds a three-level folder tree and checks two things. A folder's path joins its ancestors'
 * names with /. toString writes the tree as XML with name, release-scheme and path attributes,
 * escaping & in both.
 */
package zws.folder;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntralinkFolderTest {

   private static IntralinkFolder folder(String name, String scheme) {
      IntralinkFolder f = new IntralinkFolder();
      f.setName(name);
      f.setReleaseScheme(scheme);
      return f;
   }

   @Test
   public void treeAsXML() {
      IntralinkFolder root = folder("Root Folder", "std");
      IntralinkFolder cad = folder("cad", "std");
      IntralinkFolder parts = folder("a&b", "fast");
      root.add(cad);
      cad.add(parts);

      assertEquals("Root Folder/cad/a&b", parts.getPath());
      String nl = System.getProperty("line.separator");
      // Lines end with the platform separator, and a folder without children is written as a
      // self-closing element.
      assertEquals("<folder name=\"Root Folder\" release-scheme=\"std\" path=\"Root Folder\">" + nl
                   + "  <folder name=\"cad\" release-scheme=\"std\" path=\"Root Folder/cad\">" + nl
                   + "  <folder name=\"a&amp;b\" release-scheme=\"fast\" path=\"Root Folder/cad/a&amp;b\"/>" + nl
                   + "</folder>" + nl
                   + "</folder>" + nl, root.toString());
   }
}
