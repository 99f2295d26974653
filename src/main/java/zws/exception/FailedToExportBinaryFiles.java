/*
 * Exception that works out which attempted binaries were not exported each time its message is
 * requested. The constructor only stores the datasource name, the attempted Metadata collection
 * and the exported File array, and getMessage compares metadata names against the exported files'
 * names.
 */
package zws.exception;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import zws.application.Names;
import zws.data.Metadata;
import zws.util.comparator.AlphaNumericComparator;

public class FailedToExportBinaryFiles extends Exception {
	public FailedToExportBinaryFiles(String datasourceName,
									 Collection attemptList, 
									 File[] exportedList)  {
		repository = datasourceName;
		attemptedMetadataList = attemptList;
		exportedFiles = exportedList;
	}
	
	/**
	 * Both stored collections must be non-null, and each attempted element must be a Metadata, or
	 * this method throws.
	 */
	public String getMessage() {
		Collection attemptList = new TreeSet(new AlphaNumericComparator());
		Collection exportList = new TreeSet(new AlphaNumericComparator());
		Map attemptMap = new HashMap();
		Map exportMap = new HashMap();
		Iterator i = attemptedMetadataList.iterator();
		/**
		 * Get the binary names that were attempted to be exported
		 */
		while (i.hasNext()) {
			Metadata m = (Metadata) i.next();
			// The sorted set drops duplicate names and orders them for printing, and the map gives
			// fast lookup by name.
			attemptList.add(m.getName());
			attemptMap.put(m.getName(),"T");
		}
		/**
		 * Get the binary names that were successfully exported
		 */
		int idx = 0;
		for (idx = 0; idx < exportedFiles.length; idx++) {
			exportList.add(exportedFiles[idx].getName());
			exportMap.put(exportedFiles[idx].getName(),"T");
		}	
		/**
		 * Now compare to find the missing binaries 
		 */
		Collection missing = new TreeSet(new AlphaNumericComparator());
		i = attemptMap.keySet().iterator();
		while (i.hasNext()) {
			String key = (String) i.next();
			// A name is missing only if no exported file has exactly that bare file name; for
			// example, with attempted a.prt and b.prt and only a.prt exported, b.prt is listed.
			if (!exportMap.containsKey(key)) {
				missing.add(key);
			}
		}
		// The message lists missing names in sorted order, then two blank lines, then every
		// attempted name.
		String msg = "Could not export the following binaries from " + repository + ":" + Names.NEW_LINE;
		i = missing.iterator();
		while (i.hasNext()) {
			msg = msg + i.next() + Names.NEW_LINE;
		}
		msg = msg + Names.NEW_LINE + Names.NEW_LINE;
		msg = msg + "Attempted to transfer:" + Names.NEW_LINE;
		i = attemptList.iterator();
		while (i.hasNext()) {
			msg = msg + i.next() + Names.NEW_LINE;
		}
		return msg;
	}
	
	private String repository = "";
	private Collection attemptedMetadataList = null;
	private File[] 	exportedFiles = null;
}
