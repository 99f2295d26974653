/*
 * Returns the text of version.txt found through the system class loader, read byte by byte with
 * each byte taken as one character; a missing file gives an empty string, and a read error keeps
 * only the text read before it.
 */
package zws;

import java.io.InputStream;

public class Version {
	
	private final String versionFile ="version.txt";
	
	public String getVersion() {
		  InputStream in = ClassLoader.getSystemResourceAsStream(versionFile);
		  StringBuilder info = new StringBuilder();
		  try {
		    if(in != null){
		      int chr;
		      while((chr = in.read()) != -1){
		        info.append((char)chr);
		      }
		    }
		  }
		  catch(Exception e){}
		  finally{
		    try{in.close();} catch(Exception e){}
		  }
		  return info.toString(); 
		}
	
	public static void main(String[] args) {
		System.out.println(new Version().getVersion());
	}
}
