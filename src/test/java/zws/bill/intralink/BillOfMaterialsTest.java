/*
 * Builds a three-level assembly and checks its bill of materials in three forms: as nested XML, as
 * flat XML with level and parent attributes, and as CSV. The bolt's revision holds a comma and
 * quotes. This shows XML escaping the quotes as &quot; and CSV doubling them inside a quoted
 * field.
 */
package zws.bill.intralink;

import static org.junit.Assert.*;

import org.junit.Test;

import zws.data.MetadataBase;
import zws.data.MetadataSubComponent;

/**
 * The stylesheets are read from the zws-xslt folder that bootstrap.xml sets.
 */
public class BillOfMaterialsTest {

   /**
    * Sub-components must implement MetadataSubComponent. Quantity is read from the QUANTITY field,
    * so a non-numeric value makes parseInt throw.
    */
   public static class Part extends MetadataBase implements MetadataSubComponent {
      public int getQuantity() { return Integer.parseInt(get(QUANTITY)); }
   }

   /**
    * Fills the given record in place and returns it, so the calls can nest. The quantity is stored
    * as text.
    */
   private static MetadataBase part(MetadataBase p, String name, String rev, String quantity) {
      p.setName(name);
      p.set("rev", rev);
      p.set(MetadataSubComponent.QUANTITY, quantity);
      return p;
   }

   private static String tags(String xml) {
      // Drops the XML declaration and the whitespace between tags, so the comparison ignores
      // indentation and line endings.
      return xml.replaceFirst("<\\?xml[^>]*\\?>", "").replaceAll(">\\s+<", "><").trim();
   }

   @Test
   public void exportsInThreeForms() throws Exception {
      MetadataBase top = part(new MetadataBase(), "asm.asm", "A", "1");
      MetadataBase frame = part(new Part(), "frame.asm", "B", "1");
      frame.addSubComponent((Part) part(new Part(), "bolt.prt", "C,\"2\"", "4"));
      top.addSubComponent((Part) frame);
      BillOfMaterials bill = new BillOfMaterials(top);

      assertEquals("<bill><item name=\"asm.asm\" rev=\"A\" quantity=\"1\">"
                   + "<item name=\"frame.asm\" rev=\"B\" quantity=\"1\">"
                   + "<item name=\"bolt.prt\" rev=\"C,&quot;2&quot;\" quantity=\"4\"/></item></item></bill>",
                   tags(bill.structuredXML()));
      assertEquals("<bill><item level=\"0\" parent=\"\" name=\"asm.asm\" rev=\"A\" quantity=\"1\"/>"
                   + "<item level=\"1\" parent=\"asm.asm\" name=\"frame.asm\" rev=\"B\" quantity=\"1\"/>"
                   + "<item level=\"2\" parent=\"frame.asm\" name=\"bolt.prt\" rev=\"C,&quot;2&quot;\" quantity=\"4\"/></bill>",
                   tags(bill.flatXML()));
      // Level is never quoted, the header leaves parent unquoted too, and the top item's parent is
      // an empty quoted string.
      assertEquals("level,parent,\"name\",\"rev\",\"quantity\"\n"
                   + "0,\"\",\"asm.asm\",\"A\",\"1\"\n"
                   + "1,\"asm.asm\",\"frame.asm\",\"B\",\"1\"\n"
                   + "2,\"frame.asm\",\"bolt.prt\",\"C,\"\"2\"\"\",\"4\"\n",
                   bill.flatCSV());
   }
}
