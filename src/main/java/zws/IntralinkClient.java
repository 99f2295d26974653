/*
 * Keeps a selected server and repository for an Intralink client and forwards event-listener,
 * naming and configuration calls to IntralinkAccess with that pair. The constructor fills
 * serverMap with a sorted set of repository names for each server, then selects the first server
 * and its first repository. Most public methods call validateSelection first, so a call made with
 * no valid selection fails before any remote call. Fetched data and built reports are cached in
 * intralinkConfigs under keys made from the server, the repository and a seed, so each selection
 * has its own entries. Reports pair a ReportBase of column headers with a MetadataRemappingSpec
 * that maps each header to a source attribute.
 */
package zws;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.Vector;

import javax.naming.NameNotFoundException;

import zws.data.transformer.metadata.MetadataRemappingSpec;
import zws.datasource.ProxyEJBSearchAgent;
import zws.exception.InitializationError;
import zws.folder.IntralinkFolder;
import zws.report.Report;
import zws.report.ReportBase;
import zws.search.SearchAgent;
import zws.security.Authentication;
import zws.space.DataSpace;
import zws.util.KeyValue;
import zws.util.MapUtil;
import zws.util.TransformerCollection;
import zws.util.TransformerTreeSet;
import zws.util.TransformerVector;
import zws.util.comparator.AlphaNumericComparator;

public class IntralinkClient
{
	/**
	 * Stores the Authentication that rename, listNames, getUserDefinedAttributes and getRootFolder
	 * pass on; it stays null until this is called.
	 */
	public void initialize(Authentication id)
	{
		this.auth = id;
	}
	/**
	 * Construction never fails on a bad server: each load error is printed and skipped, and a
	 * failed default selection is printed too, leaving the selection null.
	 */
	public IntralinkClient()
	{
		SortedSet servers = this.getServerList();
		serverMap = new HashMap();
		Iterator i = servers.iterator();
		while(i.hasNext())
		{
			try
			{
				// Each server gets its own try, so one unreachable server does not stop the rest
				// from loading.
				this.loadServer((String)i.next());
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		// With no servers nothing is selected, and every validated call later throws "Server not
		// selected".
		if(0 < servers.size())
		try
		{
			// The server must be set first, because setSelectedServer clears the repository and
			// getRepositoryList reads the selected server.
			this.setSelectedServer(servers.first().toString());
			SortedSet r = this.getRepositoryList();
			if(0 < r.size())
			this.setSelectedRepository(r.first().toString());
		}catch(InitializationError ignore)
		{
			ignore.printStackTrace();
		}

	}	
	
	/**
	 * Adds the server's repositories to the sorted set fetched from serverMap under its name. A
	 * NameNotFoundException is swallowed, so the server stays listed with no repositories; other
	 * exceptions reach the constructor.
	 */
	private void loadServer(String server) throws Exception
	{
		
		SortedSet repositories = MapUtil.getSortedSetFromMap(serverMap,server,comparator);
		try
		{
		IntralinkAccess client = IntralinkAccess.getAccess();
		repositories.addAll(client.listIntralinkRepositories(server));
		}catch(NameNotFoundException e)
		{
		}
	}
	/**
	 * Read again by setSelectedServer and validateSelection, so selections are checked against the
	 * current list rather than the one used at construction.
	 */
	public SortedSet getServerList()
	{
        return Server.getServerList();
	}
	/**
	 * Uses the selected server as the key, so the result depends on setSelectedServer having run.
	 */
	public SortedSet getRepositoryList()
	{
		return MapUtil.getSortedSetFromMap(serverMap,this.getSelectedServer(),comparator);
	}
	public SortedSet getRepositories(String server)
	{
		return MapUtil.getSortedSetFromMap(serverMap,server,comparator);
	}
	
	public String getSelectedServer() {return this.selectedServer;}
	/**
	 * Clears the repository on each accepted change, so a repository of the previous server can
	 * never stay selected; an unknown name throws and leaves the old selection intact.
	 */
	public void setSelectedServer(String s) throws InitializationError
	{
		if( !this.getServerList().contains(s))
		throw new InitializationError(new StringBuffer().append(s).
			append(" is not one of the available servers").toString());
		
		this.selectedServer = s;
		this.selectedRepository = null;
	}
	
	public String getSelectedRepository() {return this.selectedRepository;}
	/**
	 * Needs a server first, and s must be in that server's repository set, for example "r1" is
	 * accepted only if loadServer found it.
	 */
	public void setSelectedRepository(String s) throws InitializationError
	{
		if(null==this.selectedServer)
		throw new InitializationError("Server not selected");
		
		if( !this.getRepositoryList().contains(s))
		throw new InitializationError(new StringBuffer().append(s).
			append(" is not one of the repositories in the selected server: ").
				append(this.selectedServer).toString());
		this.selectedRepository = s;
	}
	
	/**
	 * Rechecks both names against the lists as they are now, not only that they were once set, so
	 * a server dropped from the list makes every dependent call fail here.
	 */
	public void validateSelection() throws InitializationError
	{
		if(null==this.selectedServer)
		throw new InitializationError("Server not selected");
		if(null==this.selectedRepository)
		throw new InitializationError("Repository not selected");
		if( !this.getServerList().contains(this.selectedServer))
		throw new InitializationError(new StringBuffer().append(this.selectedServer).
			append(" is not one of the available servers").toString());
		if( !this.getRepositoryList().contains(this.selectedRepository))
		throw new InitializationError(new StringBuffer().append(this.selectedRepository).
			append(" is not one of the repositories in the selected server: ").
				append(this.selectedServer).toString());
	}

	/**
	 * Each event-listener method below follows one pattern: validate the selection, get
	 * IntralinkAccess, and pass the selected server and repository plus any argument unchanged.
	 */
	public void pauseEventListener() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.pauseEventListener(this.selectedServer,this.selectedRepository);
	}	
	public void resumeEventListener() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.resumeEventListener(this.selectedServer,this.selectedRepository);
	}	

	public void stopEventListener() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.stopEventListener(this.selectedServer,this.selectedRepository);
	}
	public void ignoreEventListenerEvents() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.ignoreEventListenerEvents(this.selectedServer,this.selectedRepository);
	}	
	public void fireEventListenerEvents() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.fireEventListenerEvents(this.selectedServer,this.selectedRepository);
	}	
	public void startEventListener() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.startEventListener(this.selectedServer,this.selectedRepository);
	}
	public String getEventListenerRunningState() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.getEventListenerRunningState(this.selectedServer,this.selectedRepository);
	}
	public String getEventListenerEventFiringState() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.getEventListenerEventFiringState(this.selectedServer,this.selectedRepository);
	}
	public Collection getEventListenerHistoryLog() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.getEventListenerHistoryLog(this.selectedServer,this.selectedRepository);
	}
	public int getEventListenerHistoryLogDuration() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.getEventListenerHistoryLogDuration(this.selectedServer,this.selectedRepository);
	}
	/**
	 * The value is in hours and is passed as given, with no range check here.
	 */
	public void setEventListenerHistoryLogDuration(int hours) throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.setEventListenerHistoryLogDuration(this.selectedServer,this.selectedRepository,hours);
	}
	public int getEventListenerRunPeriod() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.getEventListenerRunPeriod(this.selectedServer,this.selectedRepository);
	}
	/**
	 * The value is in seconds and is passed as given, with no range check here.
	 */
	public void setEventListenerRunPeriod(int seconds) throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.setEventListenerRunPeriod(this.selectedServer,this.selectedRepository,seconds);
	}
	public Collection getEventListenerTargetQueueNodes() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.getEventListenerTargetQueueNodes(this.selectedServer,this.selectedRepository);
	}
	public void addEventListenerTargetQueueNode(String serverNode) throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.addEventListenerTargetQueueNode(this.selectedServer,this.selectedRepository,serverNode);
	}
	public void removeEventListenerTargetQueueNode(String serverNode) throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.removeEventListenerTargetQueueNode(this.selectedServer,this.selectedRepository,serverNode);
	}
	
	/**
	 * Unlike the event-listener calls, this and listNames also pass auth, which is null unless
	 * initialize was called.
	 */
	public void rename(String name, String newName) throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		client.rename(this.selectedServer,this.selectedRepository,name,newName,this.auth);
	}
	public Collection listNames() throws Exception
	{
		this.validateSelection();
		IntralinkAccess client = IntralinkAccess.getAccess();
		return client.listNames(this.selectedServer,this.selectedRepository,this.auth);
	}
	
	/**
	 * A cached collection that is empty counts as not loaded, so the service is queried; a null
	 * reply leaves it empty, and an empty reply is queried again on the next call.
	 */
	public Collection getUserDefinedAttributes() throws Exception
	{
		this.validateSelection();
		Collection x = 
		MapUtil.getCollectionFromMap(this.intralinkConfigs,
			this.repositoryKey(USER_ATTRIBUTES));
		if(x.isEmpty())
		{
			IntralinkAccess client = IntralinkAccess.getAccess();
			Collection c = client.getUserDefinedAttributes(this.selectedServer,this.selectedRepository,this.auth);
			if(null != c)
			x.addAll(c);
		}
		return x;
	}
	/**
	 * Cached under a key such as "s1.r1.revision-sequence" for server "s1" and repository "r1".
	 */
	public Collection getRevisionSequence() throws Exception
	{
		this.validateSelection();
		Collection x = MapUtil.
			getCollectionFromMap(this.intralinkConfigs,this.repositoryKey(REVISIONS));
	
		if(x.isEmpty())
		{
			IntralinkAccess.getAccess();
			Collection c = new Vector();
			if(null != c)
			x.addAll(c);
		}
		return x;
	}
	/**
	 * The scheme is part of the key, for example "s1.r1.std.release-sequence" for scheme "std", so
	 * each scheme is cached separately.
	 */
	public Collection getReleaseSequence(String releaseScheme) throws Exception
	{
		this.validateSelection();
		Collection x = MapUtil.
			getCollectionFromMap(this.intralinkConfigs,this.repositoryKey(releaseScheme,RELEASES));
	
		if(x.isEmpty())
		{
			IntralinkAccess.getAccess();
			Collection c = new Vector();
			if(null != c)
			x.addAll(c);
		}
		return x;
	}
	
	/**
	 * Fetched once per selection and stored under the "folder-tree" key; a null reply is stored as
	 * well and causes a fetch on the next call.
	 */
	public IntralinkFolder getRootFolder() throws Exception
	{
		this.validateSelection();
		IntralinkFolder x = (IntralinkFolder)
		this.intralinkConfigs.get(this.repositoryKey(FOLDER_TREE));
		if(null == x)
		{
			IntralinkAccess client = IntralinkAccess.getAccess();
			x = client.getRootFolder(this.selectedServer,this.selectedRepository,this.auth);
			this.intralinkConfigs.put(this.repositoryKey(FOLDER_TREE),x);
		}
		return x;
	}

 	/**
 	 * Same as getReport("default") for the current selection.
 	 */
 	public Report getReport()
	{
		return this.getReport(REPORT_DEFAULT);
	}

 	/**
 	 * Visits every repository of every server and adds one "-latest" search agent per repository,
 	 * each with its own mapping, to a single report named "Ownership". Because it selects each
 	 * pair in turn, the client's selection is left on the last server and repository visited.
 	 */
 	public Report materializeOwnershipReport() throws Exception
	{
		ReportBase report = this.createOwnershipReport();
		report.setName("Ownership");
		Collection servers = this.getServerList();
		Iterator s = servers.iterator();
		report.resetStorage();
		while(s.hasNext())
		{
			String server = (String) s.next();
			// A server with no repositories still becomes selected, and its repository stays null.
			this.setSelectedServer(server);
			Collection repositories = this.getRepositoryList();
			Iterator r = repositories.iterator();
			while(r.hasNext())
			{
				String repository = (String) r.next();
				this.setSelectedRepository(repository);
				TransformerCollection set = new TransformerVector();
				ProxyEJBSearchAgent agent = this.materializeLatestSearchAgent();
				MetadataRemappingSpec mapping = this.createOwnershipMapping();
				set.setTransformer(mapping);
				agent.initializeStorage(set);
				report.validate(mapping);
				report.getAgentMappings().put(agent.getName(),mapping);
				report.add(agent);		
			}
		}
		report.setAuthenticationRequired(true);
		return report;
	}

 	/**
 	 * The agent comes from the DataSpace, not from the selection; the report is named after the
 	 * space's data route.
 	 */
 	public Report materializeReport(DataSpace space) throws Exception
	{
		ReportBase report = this.createReport();
		report.setName(space.getDataRoute());
		ProxyEJBSearchAgent agent = space.materializeSearchAgent();
		MetadataRemappingSpec mapping = this.createMapping();
		this.configureReport(report,agent,mapping);
		return report;
	}

 	/**
 	 * The name gets "-latest" added, so route "a" gives "a-latest".
 	 */
 	public Report materializeLatestReport(DataSpace space) throws Exception
	{
		ReportBase report = this.createReport();
		report.setName(new StringBuffer().append(space.getDataRoute()).
			append("-latest").toString());
		ProxyEJBSearchAgent agent = space.materializeLatestSearchAgent();
		MetadataRemappingSpec mapping = this.createMapping();
		this.configureReport(report,agent,mapping);
		return report;
	}

 	/**
 	 * The name gets "-latest-rev" added, so route "a" gives "a-latest-rev".
 	 */
 	public Report materializeLatestRevReport(DataSpace space) throws Exception
	{
		ReportBase report = this.createReport();
		report.setName(new StringBuffer().append(space.getDataRoute()).
			append("-latest-rev").toString());
		ProxyEJBSearchAgent agent = space.materializeLatestRevSearchAgent();
		MetadataRemappingSpec mapping = this.createMapping();
		this.configureReport(report,agent,mapping);
		return report;
	}

 	/**
 	 * Builds the three reports for this selection on first use. Load errors are printed, not
 	 * thrown, and an unknown name returns null. There is no validateSelection here, so with
 	 * nothing selected the key contains "null".
 	 */
 	public Report getReport(String name)
	{
		Map reports = MapUtil.getMapFromMap(intralinkConfigs,this.repositoryKey(REPORTS));
			 try
			{
				if(reports.isEmpty()) this.loadReports();
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		return (Report)reports.get(name);
	}

 	/**
 	 * The puts come last, so an exception leaves the map empty and the next getReport tries again.
 	 * Default and history both use a plain agent and differ only in the agent name. The latest
 	 * agent, already "r1-latest", becomes "r1-latest-latest", and history becomes "r1-history".
 	 * All three share one mapping.
 	 */
 	private void loadReports() throws Exception
	{
		Map reports = MapUtil.getMapFromMap(intralinkConfigs,this.repositoryKey(REPORTS));
		ReportBase report = this.createReport();
		ReportBase latestReport = this.createReport();
		ReportBase historyReport = this.createReport();
		ProxyEJBSearchAgent agent = this.materializeSearchAgent();
		ProxyEJBSearchAgent latestAgent = this.materializeLatestSearchAgent();
		ProxyEJBSearchAgent historyAgent = this.materializeSearchAgent();
		latestAgent.setName(new StringBuffer().append(latestAgent.getName()).
			append("-").append(REPORT_LATEST).toString());
		historyAgent.setName(new StringBuffer().append(historyAgent.getName()).
			append("-").append(REPORT_HISTORY).toString());
		MetadataRemappingSpec mapping = this.createMapping();
		this.configureReport(report,agent,mapping);
		this.configureReport(latestReport,latestAgent,mapping);
		this.configureReport(historyReport,historyAgent,mapping);
		reports.put(REPORT_DEFAULT,report);
		reports.put(REPORT_LATEST,latestReport);
		reports.put(REPORT_HISTORY,historyReport);
	}
	
	/**
	 * The mapping is registered under the agent's name, so a later agent with the same name
	 * replaces it. Rows go into a TreeSet ordered by the agent's comparator when it has one,
	 * otherwise into a Vector in arrival order, and each row passes through the mapping.
	 */
	private void configureReport(ReportBase report, SearchAgent agent, MetadataRemappingSpec mapping) throws Exception
	{
		report.validate(mapping);
		report.getAgentMappings().put(agent.getName(),mapping);
		TransformerCollection set = null;
		if(null != agent.getSortComparator())
		{
			set  = new TransformerTreeSet(agent.getSortComparator());
		}else
		{
			set  = new TransformerVector();
		}
		set.setTransformer(mapping);
		report.resetStorage();
		agent.initializeStorage(set);
		report.add(agent);		
		report.setAuthenticationRequired(true);
 	}

	/**
	 * These headers match the keys of createMapping one for one, so a column added here needs a
	 * mapping entry too.
	 */
	private ReportBase createReport()
	{
		ReportBase report = new ReportBase();
		report.add(ATT_NAME);
		report.add(ATT_BRANCH);
		report.add(ATT_REV);
		report.add(ATT_VER);
		report.add(ATT_RELEASE);
		report.add(ATT_AUTHOR);
		report.add(ATT_DATASOURCE);
		return report;
	}

	/**
	 * Maps each display header to its source attribute, for example "Author" to "created-by" and
	 * "Release" to "release-level".
	 */
	private MetadataRemappingSpec createMapping()
	{
		MetadataRemappingSpec mapping = new MetadataRemappingSpec();
		mapping.add(new KeyValue(ATT_NAME,att_NAME));
		mapping.add(new KeyValue(ATT_BRANCH,att_BRANCH));
		mapping.add(new KeyValue(ATT_REV,att_REV));
		mapping.add(new KeyValue(ATT_VER,att_VER));
		mapping.add(new KeyValue(ATT_RELEASE,att_RELEASE));
		mapping.add(new KeyValue(ATT_AUTHOR,att_AUTHOR));
		mapping.add(new KeyValue(ATT_DATASOURCE,att_DATASOURCE));
		return mapping;
	}
	/**
	 * The columns match createOwnershipMapping one for one.
	 */
	private ReportBase createOwnershipReport()
	{
		ReportBase report = new ReportBase();
		report.add(ATT_NAME);
		report.add(ATT_LOCK_OWNER);
		report.add(ATT_LOCK_OWNER_EMAIL);
		report.add(ATT_LOCK_DATE);
		return report;
	}

	private MetadataRemappingSpec createOwnershipMapping()
	{
		MetadataRemappingSpec mapping = new MetadataRemappingSpec();
		mapping.add(new KeyValue(ATT_NAME,att_NAME));
		mapping.add(new KeyValue(ATT_LOCK_OWNER,att_LOCK_OWNER));
		mapping.add(new KeyValue(ATT_LOCK_OWNER_EMAIL,att_LOCK_OWNER_EMAIL));
		mapping.add(new KeyValue(ATT_LOCK_DATE,att_LOCK_DATE));
		return mapping;
	}
	
	/**
	 * The remote agent name and the local name are both the repository name, for example "r1".
	 */
	private ProxyEJBSearchAgent materializeSearchAgent()
	{
		ProxyEJBSearchAgent agent = new ProxyEJBSearchAgent();
		agent.setServerName(this.getSelectedServer());
		agent.setRemoteAgentName(this.getSelectedRepository());
		agent.setName(this.getSelectedRepository());
		return agent;
	}
	/**
	 * Both the remote and local names become "<repository>-latest", for example "r1-latest".
	 */
	private ProxyEJBSearchAgent materializeLatestSearchAgent()
	{
		ProxyEJBSearchAgent agent = new ProxyEJBSearchAgent();
		agent.setServerName(this.getSelectedServer());
		agent.setRemoteAgentName(new StringBuffer().
			append(this.getSelectedRepository()).
				append("-latest").toString());
		agent.setName(new StringBuffer().append(this.getSelectedRepository()).
				append("-latest").toString());
		return agent;
	}

	/**
	 * For server "s1", repository "r1" and seed "reports" this gives "s1.r1.reports"; a null
	 * selection appears as "null".
	 */
	private String repositoryKey(String seed)
	{
		return new StringBuffer().append(this.selectedServer).
		append(DOT).append(this.selectedRepository).append(DOT).
		append(seed).toString();
	}
	/**
	 * For seeds "std" and "release-sequence" this gives "s1.r1.std.release-sequence".
	 */
	private String repositoryKey(String seed0, String seed1)
	{
		return new StringBuffer().append(this.selectedServer).
		append(DOT).append(this.selectedRepository).append(DOT).
		append(seed0).append(DOT).append(seed1).toString();
	}
	/**
     *The Map of Intralink Servers and Repositories.
     */
	private Map serverMap = null;
	/**
     *The Authentication.
     */
	private Authentication auth = null;
	/**
     *The Selected Server.
     */
	private String selectedServer = null;
	/**
     *The Selected Repository.
     */
	private String selectedRepository = null;
	
	/**
	 * Per-selection cache keyed by repositoryKey; it holds collections, a folder, or a map of
	 * reports depending on the seed, and no shown code clears it.
	 */
	private Map intralinkConfigs = new HashMap();
	private static String DOT = ".";
	/**
     *The Repositories comparator.
     */
	private static AlphaNumericComparator comparator = new AlphaNumericComparator();
	private static String RELEASES = "release-sequence";
	private static String REVISIONS = "revision-sequence";
	private static String FOLDER_TREE = "folder-tree";
	private static String USER_ATTRIBUTES = "user-defined-attributes";
	private static String REPORTS = "reports";
	private static String REPORT_DEFAULT = "default";
	private static String REPORT_LATEST = "latest";
	private static String REPORT_HISTORY = "history";
	/**
	 * Column headers shown in reports; each pairs with the lower-case attribute name below.
	 */
	private static String ATT_NAME = "Name";
	private static String ATT_BRANCH = "Branch";
	private static String ATT_REV = "Rev";
	private static String ATT_VER = "Ver";
	private static String ATT_RELEASE = "Release";
	private static String ATT_AUTHOR = "Author";
	private static String ATT_DATASOURCE = "Datasource";
	private static String ATT_LOCK_OWNER = "Locked-By";
	private static String ATT_LOCK_DATE = "Lock-Time";
	private static String ATT_LOCK_OWNER_EMAIL = "Lock-Email";
	/**
	 * Source attribute names that the mappings read, keyed by the headers above.
	 */
	private static String att_NAME = "name";
	private static String att_BRANCH = "branch";
	private static String att_REV = "rev";
	private static String att_VER = "ver";
	private static String att_RELEASE = "release-level";
	private static String att_AUTHOR = "created-by";
	private static String att_DATASOURCE = "zws-datasource-name";
	private static String att_LOCK_OWNER = "locked-by";
	private static String att_LOCK_DATE = "lock-time";
	private static String att_LOCK_OWNER_EMAIL = "lock-email";
}
