/*
 * Manually exercises the report service. It fetches three reports by name, sets a name-pattern
 * criteria on each and generates it; the third report combines both patterns with "|". A helper
 * pulls one token out of an origin's unique ID.
 */
package zws.test;

import java.util.StringTokenizer;

import zws.origin.Origin;
import zws.report.Report;
import zws.service.report.EJBLocator;
import zws.service.report.ReportServiceRemote;

public class ReportClientTest {
	
	public static void main (String args[]){
		try{
			ReportServiceRemote rs = EJBLocator.findService("DesignState");
			
			Report intralink0 = rs.getReport("intralink");
			intralink0.setCriteria("[ Name=h175759* ]");
			intralink0.generate();
	
			Report intralink1 = rs.getReport("intralink1");
			intralink1.setCriteria("[ Name=m139733* ]");
			intralink1.generate();
			
			Report intralinkp = rs.getReport("intralink-parallel");
			intralinkp.setCriteria("[ Name=h175759* ] | [ Name=m139733* ]");
			intralinkp.generate();			
			
			
			
		}catch (Exception e){
			e.printStackTrace();		
		}
	}
	
	public static String getFileName (Origin o){
			StringTokenizer tokens = new StringTokenizer(o.getUniqueID(),"|");
						
						// The first "|"-separated token is skipped and the next one returned, so
						// "a|b|c" gives "b". With fewer than two tokens, nextToken throws
						// NoSuchElementException.
						if (tokens.hasMoreTokens()){
							tokens.nextToken();
						}
						return tokens.nextToken();
	}
		
}
