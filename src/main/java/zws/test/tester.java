/*
 * Declares a colon-separated location string in main and does nothing else with it.
 */
package zws.test;

public class tester {
	
	public static void main (String args[]){
				String test = "DesignState:filesystem:C:\\temp:ReadTest.zip";
	}
}
