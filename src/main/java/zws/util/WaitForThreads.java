/*
 * Collects threads and, when run as a ThreadedOpBase, joins each in turn.
 */
package zws.util;

import java.util.Iterator;
import java.util.Vector;

import zws.op.ThreadedOpBase;

/**
 * Waits, on its own thread, for every thread it was given.
 */
public class WaitForThreads extends ThreadedOpBase
{
  public WaitForThreads()
  {
  }

  public void addThread(Thread t)
  {
    threads.add(t);
  }

  public void executeRun() throws Exception
  {
    Iterator i = threads.iterator();
    // Joins run in the order the threads were added; the wait ends when the last one to finish
    // ends. An interrupt ends it with InterruptedException.
    while(i.hasNext())
      ((Thread)i.next()).join();
  }

  private Vector threads = new Vector();
}
