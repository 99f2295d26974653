/*
 * Runs ReportProcessor with the "intralink" report over one repository, ORing two name criteria,
 * and checks that its action sees each matching row's metadata under CTX_METADATA. shaft.prt
 * matches neither criterion.
 */
package zws.processor;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

import standin.IntralinkAccessServiceStandIn;
import standin.IntralinkRepository;
import zws.action.ActionBase;
import zws.application.Names;
import zws.data.Metadata;

public class ReportProcessorTest
{
	static List seen = new Vector();

	/** Records the Name of each row; fails on cog.prt. */
	public static class Record extends ActionBase
	{
		public void execute() throws Exception
		{
			String name = ((Metadata)getContext().get(Names.CTX_METADATA)).get("Name");
			// cog.prt matches the criteria but fails here; the result shows that the rows after it
			// still run and that execute does not throw.
			if (name.startsWith("cog")) throw new Exception("can not process " + name);
			seen.add(name);
		}
	}

	@Test
	public void processesEachRowOfTheServersReport() throws Exception
	{
		IntralinkRepository vault = IntralinkAccessServiceStandIn.repository("report-test-node", "Gears");
		vault.add("Root", "gear-1.prt", null, "alice");
		vault.add("Root", "cog.prt", null, "alice");
		vault.add("Root", "gear-2.prt", null, "alice");
		vault.add("Root", "shaft.prt", null, "alice");
		ReportProcessor p = new ReportProcessor();
		p.setReportingServer("report-test-node");
		p.setReportName("intralink");
		p.setSearchCriteria("[ Name=gear* ] | [ Name=cog* ]");
		p.add(new Record());

		p.execute();

		// A TreeSet makes the check independent of row order and of duplicates.
		assertEquals("[gear-1.prt, gear-2.prt]", new java.util.TreeSet(seen).toString());
	}
}
