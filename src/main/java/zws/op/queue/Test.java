/*
 * Drives a Queue whose operation does nothing with each entry: four QPrinter objects each add
 * their own key string 100 times, so 400 entries are added in total.
 */
package zws.op.queue;

import zws.op.ThreadedOpBase;

public class Test
{
	public static void main(String[] args)
	{
		Test t = new Test();
		t.run();
	}

	public void run()
	{
		try {
			NextPrinter op = new NextPrinter();
			Queue q = new Queue(op);
			QPrinter p1 = new QPrinter(q, "one");
			QPrinter p2 = new QPrinter(q, "two");
			QPrinter p3 = new QPrinter(q, "three");
			QPrinter p4 = new QPrinter(q, "four");
			p1.execute();
			p2.execute();
			p3.execute();
			p4.execute();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class QPrinter extends ThreadedOpBase
	{
		private String  key;
		private Queue   q;

		QPrinter(Queue queue, String k)
		{
			q = queue;
			key = k;
		}

		public void executeRun() throws Exception
		{
			int count = 100;
			for (int i = 0; i < count; i++) {
				q.add(key);
			}
		}


	}

	/**
	 * The empty processNext means each entry is only taken off the queue, with no other work done.
	 */
	private class NextPrinter extends QueueOp
	{
		public void processNext(Object o)
		{
		}
	}
}
