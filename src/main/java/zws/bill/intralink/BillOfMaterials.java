/*
 * Turns a wrapped Metadata object into bill-of-materials text by running the metadata's string
 * form through one of three XSLT stylesheets. Each output method encodes metadata.toString() as
 * bytes and hands them to a new Stylizer set up with that stylesheet's path. It returns the styled
 * result as a string. Metadata must be given, by constructor or setMetadata, before any output
 * method is called.
 */
package zws.bill.intralink;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.xml.xslt.Stylizer;

public class BillOfMaterials implements Serializable{
  
  public BillOfMaterials(){}
  
  public BillOfMaterials(Metadata content){
    metadata = content;
  }
  
  public Metadata getMetadata(){
    return metadata;
  }
  
  public void setMetadata(Metadata content){
    metadata = content;
  }
  
  private Metadata metadata;
  
  /**
   * With no metadata set this throws NullPointerException, and getBytes uses the platform's
   * default charset, so how non-ASCII values are encoded depends on that setting.
   */
  public String structuredXML() throws Exception{
    byte[] xml = metadata.toString().getBytes();
    Stylizer stylizer = new Stylizer();
    stylizer.addProcessingInstruction(STRUCTURED_XML);
    ByteArrayInputStream source = new ByteArrayInputStream(xml);
    return stylizer.styleXML(source).toString();
  }
  
  public String flatXML() throws Exception{
    byte[] xml = metadata.toString().getBytes();
    Stylizer stylizer = new Stylizer();
    stylizer.addProcessingInstruction(FLAT_XML);
    ByteArrayInputStream source = new ByteArrayInputStream(xml);
    return stylizer.styleXML(source).toString();
  }
  
  public String flatCSV() throws Exception{
    byte[] xml = metadata.toString().getBytes();
    Stylizer stylizer = new Stylizer();
    stylizer.addProcessingInstruction(FLAT_CSV);
    ByteArrayInputStream source = new ByteArrayInputStream(xml);
    return stylizer.styleXML(source).toString();
  }
  
  private String stylesheet = STRUCTURED_XML;
  /**
   * Paths are built once, when the class loads, from the XSLT directory property plus bill and
   * intralink subdirectories, so later changes to that property are not seen.
   */
  private static String STRUCTURED_XML = Properties.get(Names.XSLT_DIR)+Names.PATH_SEPARATOR+"bill"+Names.PATH_SEPARATOR+"intralink"+Names.PATH_SEPARATOR+"metadata2structuredXML.xslt";
  private static String FLAT_XML = Properties.get(Names.XSLT_DIR)+Names.PATH_SEPARATOR+"bill"+Names.PATH_SEPARATOR+"intralink"+Names.PATH_SEPARATOR+"metadata2flatXML.xslt";
  private static String FLAT_CSV = Properties.get(Names.XSLT_DIR)+Names.PATH_SEPARATOR+"bill"+Names.PATH_SEPARATOR+"intralink"+Names.PATH_SEPARATOR+"metadata2CSV.xslt";
    
  
  
}
