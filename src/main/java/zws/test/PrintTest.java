/*
 * Keeps trying to rename a fixed PDF file to a "-done" name until the target file exists, ignoring
 * every exception.
 */
package zws.test;

import java.io.File;

public class PrintTest {

	public static void main(String[] args)
	{
		PrintTest t = new PrintTest();
		t.run();
	}
	public void run(){
		
		try{
		
			File f = new File("C:\\Program Files\\Adobe\\Acrobat 5.0\\Reader\\xerox2.pdf");
			File done = new File("C:\\Program Files\\Adobe\\Acrobat 5.0\\Reader\\xerox2-done.pdf");
		
				
			// The loop has no pause, and renameTo reports failure by returning false rather than
			// by throwing, so it spins until the rename succeeds.
			while (!done.exists())
			{
				try{
					f.renameTo(done);
				}catch (Exception e){}
			}
		}catch (Exception e){
			
		}
	}
		
}
