/*
 * Shared string keys, separators, status words and service names used across the application to
 * name configuration properties, metadata attributes, directories, queue steps and activities.
 * Every field is public static and not final, so assigning one changes it for all code at once.
 * Fields built from other fields or from system properties get their values once, when the class
 * is first loaded. Some fields share one value, so code comparing by value cannot tell those names
 * apart. The instance getters at the end return the current static values.
 */
package zws.application;

public class Names 
{
	/**
	 * Configuration keys are lowercase, dash-separated names; they are looked-up names, not the
	 * settings themselves.
	 */
	public static String DEBUG_MODE = "debug-mode";

	/**
	 * Keys that describe this installation and its node: organization, domain, realm and node
	 * identity, location and contact details.
	 */
	public static String ORGANIZATION = "organization";
	public static String PROJECT = "project";
	public static String DOMAIN_NAME = "domain-name";
	public static String NODE = "node";
	public static String SERVER_NAME = "server-name";
	public static String REALM = "realm";
	public static String NODE_ALIAS = "node-alias";
	public static String NODE_NUMBER = "node-number";
	public static String NODE_TYPE = "node-type";
	public static String NODE_DESCRIPTION = "node-description";
	public static String NODE_CITY = "node-city";
	public static String NODE_STATE = "node-state";
	public static String NODE_COUNTRY = "node-country";
	
	public static String NODE_LOCATION = "node-location";

	public static String NODE_CONTACT_NAME = "node-contact-name";
	public static String NODE_CONTACT_EMAIL = "node-contact-email";
	public static String NODE_CONTACT_NUMBER = "node-contact-number";
	/**
	 * These are the names of the port settings, not port numbers; the numbers come from wherever
	 * the configuration stores them under these keys.
	 */
	public static String HTTP_PORT = "http-port";
	public static String JNDI_PORT = "jndi-port";
	public static String CENTRAL_SERVER = "central-server";
	public static String SERVER_LIST = "server-list";

	/**
	 * Names of defaults and flags looked up in the configuration, such as the default datasource
	 * and whether a package import stops on the first error.
	 */
	public static String DEFAULT_REPORT_NAME = "default-report";
	public static String DEFAULT_DATASOURCE_NAME = "default-datasource";
	public static String DEFAULT_AGILE_SOURCE = "default-agile-source";
	public static String STOP_PACKAGE_IMPORT_ON_ERROR = "stop-package-import-on-error";

	/**
	 * Literal text "N/A", unlike the keys around it.
	 */
	public static String NA = "N/A";

	public static String EMAIL_FROM_ADDRESS = "email-from-address";
	public static String EMAIL_SMTP_SERVER = "email-smtp-server";
	public static String EMAIL_RECIPIENTS = "email-recipients";

	/**
	 * Only the key under which the password is stored; no password is held here.
	 */
	public static String DESIGNSTATE_PASSWORD = "designstate-password";

	public static String SERVICE_FINDER_HOSTNAME = "service-finder-hostname";
	public static String FILE_DEPOT_HOSTNAME = "file-depot-hostname";

	/**
	 * Names of databases, each with the "zws-" prefix.
	 */
	public static String RECORDER_DATABASE = "zws-recorder-db";
	public static String SYNCHRONIZATION_DATABASE = "zws-synch-db";
	public static String QX_QUEUE_DATABASE = "zws-qx-queue";
	public static String QX_ELEMENT_DATABASE = "zws-qx-element";

	/**
	 * Lookup names of the services, each ending in "-service".
	 */
	public static String PrototypeServiceEJB = "prototype-service";
	public static String ReportServiceEJB = "report-service";
	public static String PrinterServiceEJB = "printer-service";
	public static String DocumentServiceEJB = "document-service";
	public static String PackagingServiceEJB = "packaging-service";
	public static String DatasourceServiceEJB = "datasource-service";
	public static String DataSpaceServiceEJB = "data-space-service";
	public static String SynchronizationServiceEJB = "synchronization-service";
	public static String ReplicationServiceEJB = "replication-service";
	public static String ReplicationPolicyServiceEJB = "replication-policy-service";
	public static String AgileAccessServiceEJB = "agile-access-service";
	public static String IntralinkAccessServiceEJB = "intralink-access-service";
	public static String SearchAgentServiceEJB = "search-agent-service";
	public static String ProcessorServiceEJB = "processor-service";
	public static String EmailServiceEJB = "email-service";
	public static String EventHandlingServiceEJB = "event-handling-service";
	public static String RecorderServiceEJB = "recorder-service";
	public static String TopologyServiceEJB = "topology-service";
	public static String TestServiceEJB = "test-service";

	/**
	 * DOT and TIME_DELIMITER are both "."; DELIMITER and ORIGIN_DELIMITER are both "|", the same
	 * as CRITERIA_OR_OP further down.
	 */
	public static String DOT = ".";
	public static String DASH = "-";
	public static String QUOTE = "\"";
	public static String DELIMITER = "|";
	public static String TIME_DELIMITER = ".";
	public static String ORIGIN_DELIMITER = "|";
	public static String FILENAME_SEPARATOR = "_";
	/**
	 * Both separators come from system properties when the class loads, for example "/" and "\n"
	 * on Unix-like systems or "\" and "\r\n" on Windows.
	 */
	public static String PATH_SEPARATOR = System.getProperty("file.separator");
	public static String NEW_LINE = System.getProperty("line.separator");

	/**
	 * Names of directory settings, not paths; each is looked up to find the real location.
	 */
	public static String ZWS_ROOT_DIR = "zws-home";
	public static String TEMP_DIR = "zws-temp";
	public static String DATA_DIR = "zws-data";
	public static String CONFIG_DIR = "zws-config";
	public static String WEB_APP_CONFIG_DIR = "zws-web-app-config";
	public static String LOCAL_DIR = "zws-local";
	public static String WORKING_DIR = "zws-work";
	public static String LOG_DIR = "zws-log";
	public static String ENV_DIR = "zws-env";
	public static String LDB_PATH_BASE = "ldb-path-base";
	public static String APP_DIR = "zws-app";
	public static String BIN_DIR = "zws-bin";
	public static String XML_DIR = "zws-xml";
	public static String DTD_DIR = "zws-dtd";
	public static String XSLT_DIR = "zws-xslt";

	/**
	 * DATA_SPACE has the same value "zws-data" as DATA_DIR above.
	 */
	public static String DATA_SPACE = "zws-data";
	public static String USER_SPACE = "user-space";
	public static String PACKAGE_SPACE = "package-space";

	/**
	 * A property reference is wrapped in square brackets; for example, PROPERTY_REF_START +
	 * METADATA_NAME + PROPERTY_REF_END gives "[name]".
	 */
	public static String PROPERTY_REF_START = "[";
	public static String PROPERTY_REF_END = "]";
	
	/**
	 * The start and end markers are the same quote, so which one a quote is depends only on its
	 * position, opening or closing.
	 */
	public static String PROPERTY_LITERAL_START = "'";
	public static String PROPERTY_LITERAL_END = "'";

	/**
	 * Value references use braces, so they can be told apart from the bracketed property
	 * references above.
	 */
	public static String VALUE_REF_START = "{";
	public static String VALUE_REF_END = "}";

	/**
	 * Some symbols are the start of longer ones ("<" of "<=", ">" of ">=", and "!" starts three),
	 * so text matched against them has to be checked against the longer symbols first.
	 */
	public static String CRITERIA_EQUALS = "=";
	public static String CRITERIA_NOT_EQUAL = "!=";
	public static String CRITERIA_LESS_THAN = "<";
	public static String CRITERIA_NOT_LESS_THAN = "!<";
	public static String CRITERIA_LESS_THAN_OR_EQUAL = "<=";
	public static String CRITERIA_GREATER_THAN = ">";
	public static String CRITERIA_NOT_GREATER_THAN = "!>";
	public static String CRITERIA_GREATER_THAN_OR_EQUAL = ">=";
	/**
	 * CRITERIA_AND_OP and CRITERIA_PLUS_OP are both "+", so a "+" found in text cannot show which
	 * one was meant.
	 */
	public static String CRITERIA_OR_OP = "|";
	public static String CRITERIA_AND_OP = "+";
	public static String CRITERIA_PLUS_OP = "+";
	public static String CRITERIA_GROUP_START_BLOCK = "(";
	public static String CRITERIA_GROUP_END_BLOCK = ")";

	/**
	 * Attribute names on metadata records; most of the names added for this system start with
	 * "zws-", while others such as "name", "rev" and "ver" do not.
	 */
	public static String METADATA_NAME = "name";
	public static String METADATA_TYPE = "zws-type";
	public static String METADATA_ORIGIN = "origin";
	public static String METADATA_FILE_TYPE = "zws-file-type";
	public static String METADATA_DATASOURCE_NAME = "zws-datasource-name";
	public static String METADATA_COUNT = "count";
	public static String METADATA_DOMAIN_NAME = "zws-domain";
	public static String METADATA_SERVER_NAME = "zws-server";
	public static String METADATA_TIME_OF_CREATION = "created-on";
	public static String METADATA_REPOSITORY_NAME = "zws-repository";
	public static String METADATA_BRANCH = "branch";
	public static String METADATA_REVISION = "rev";
	public static String METADATA_VERSION = "ver";
	public static String METADATA_FOLDER = "folder";
	public static String METADATA_FIND_NUMBER = "find-number";
	/**
	 * Unlike its neighbours this name has capitals and a space, so any lookup by it has to match
	 * that text exactly.
	 */
	public static String METADATA_PUBLISH_STATUS = "Publish Status";
	public static String METADATA_TIME = "time";
	/**
	 * The same value as METADATA_TIME_OF_CREATION, just as METADATA_LOCATION below is the same
	 * value as METADATA_FOLDER.
	 */
	public static String METADATA_CREATED_ON = "created-on";
	public static String METADATA_CREATED_BY = "created-by";
	public static String METADATA_LOCATION = "folder";
	public static String METADATA_RELEASE_LEVEL = "release-level";
	public static String METADATA_LOCK_STATUS = "zws-lock-status";
	public static String METADATA_OWNER = "zws-owner";
	public static String METADATA_IS_GENERIC = "is-generic";
	public static String METADATA_IS_INSTANCE = "is-instance";
	public static String METADATA_FAMILY_TABLE_NAME = "family-table-name";
	public static String METADATA_SEARCH_AGENT_NAME = "zws-search-agent-name";
	public static String METADATA_DATASOURCE_SEARCH_AGENT_NAME = "zws-datasource-search-agent-name";
	public static String METADATA_RELEASE_LEVEL_SEQUENCE = "zws-release-level-sequence";
	public static String METADATA_REVISION_SEQUENCE = "zws-revision-sequence";
	public static String METADATA_SOURCEFILE_NAME = "zws-sourcefile-name";
	public static String METADATA_SOURCEFILE_TYPE = "zws-sourcefile-type";
	public static String METADATA_SOURCEFILE_EXTENSION = "zws-sourcefile-extension";
	public static String METADATA_SOURCEFILE_SERVER_NAME = "zws-sourcefile-server-name";
	public static String METADATA_SOURCEFILE_DATASOURCE_NAME = "zws-sourcefile-datasource-name";
	public static String METADATA_SOURCEFILE_SEARCH_AGENT_NAME = "zws-sourcefile-search-agent-name";
	/**
	 * Attribute names for file facts: size, permissions, location and last-modified time, the last
	 * split further into separate date and time names.
	 */
	public static String METADATA_FILE_SIZE = "zws-file-size";
	public static String METADATA_FILE_PERMISSIONS = "zws-permissions";
	public static String METADATA_FILE_LOCATION = "zws-location";
	public static String METADATA_FILE_LAST_MODIFIED = "zws-last-modified";
	public static String METADATA_FILE_DATE_LAST_MODIFIED = "zws-date-last-modified";
	public static String METADATA_FILE_TIME_LAST_MODIFIED = "zws-time-last-modified";
	/**
	 * Attribute values, not names: the text stored under METADATA_FILE_PERMISSIONS.
	 */
	public static String METADATA_VALUE_READ_ONLY_PERMISSIONS = "read only";
	public static String METADATA_VALUE_READ_WRITE_PERMISSIONS = "read write";
	/**
	 * CTX_METADATA is a key in the action context, not on a metadata record.
	 */
	public static String CTX_METADATA = "metadata";
	public static String DELIMITER_REPORT_AGENT_MAPPING = "report-agent-mapping-delimiter";
	
	public static int keyPROCESS_TIMED_OUT = -888;

	/**
	 * Names for the queue and its processing steps; the step names are in title case with spaces,
	 * unlike the dashed keys elsewhere.
	 */
	public static String PEN_QUEUE_NAME = "pen-queue";
	public static String PEN_NAMESPACE = "PEN";
	public static String QUEUE_PROCESS_NAME = "queue";
	/**
	 * Built once at class load from the starting values, giving "PEN.queue"; assigning
	 * PEN_NAMESPACE or QUEUE_PROCESS_NAME later does not change it.
	 */
	public static String PEN_QUEUE_NAMESPACE = PEN_NAMESPACE+"."+QUEUE_PROCESS_NAME;
	public static String PEN_PUBLISH = "publish";
	public static String PEN_PUBLISH_DATA = "PublishData";
	public static String PEN_GET_METADATA = "Get MetaData";
	public static String PEN_GET_BINARY_DATA = "Get Binary Data";
	public static String PEN_TRANSFORM_DATA = "Transform Data";
	public static String PEN_ANALYZE_DATA = "Analyze Data";
	public static String PEN_CHECKIN_DATA = "Checkin Data";
	public static String PEN_CANCEL_PUBLISH = "Cancel Publish";
	public static String PEN_UPDATE_SOURCE = "Update Source";
	
	/**
	 * Status words are all lowercase, so comparisons against them are case-sensitive unless the
	 * caller lowers the case first.
	 */
	public static String STATUS_PENDING = "pending";
	public static String STATUS_PROCESSING = "processing";
	public static String STATUS_WAITING = "waiting";
	/**
	 * The field name is spelled "CANCELED" but the value is "cancelled"; comparisons use the
	 * value.
	 */
	public static String STATUS_CANCELED = "cancelled";
	public static String STATUS_ANALYZING = "analyzing";
	public static String STATUS_PUBLISHING = "publishing";
	public static String STATUS_REPUBLISHING = "republishing";
	public static String STATUS_SYNCHRONIZED = "synchronized";
	public static String STATUS_NOT_SYNCHRONIZED = "not-synchronized";
	public static String STATUS_PREVIOUSLY_SYNCHRONIZED = "previously-synchronized";
	public static String STATUS_STARTED = "started";
	public static String STATUS_STOPPED = "stopped";
	public static String STATUS_COMPLETE = "complete";
	public static String STATUS_ERROR = "error";
	public static String STATUS_WARNING = "warning";
	public static String STATUS_STALE = "stale";
	
	/**
	 * Activity labels start with a capital letter, except "materializing".
	 */
	public static String ACTIVITY_MATERIALIZING = "materializing"; 
	public static String ACTIVITY_FINDING = "Finding";
	public static String ACTIVITY_DOWNLOADING = "Downloading";
	public static String ACTIVITY_MAPPING = "Mapping";
	public static String ACTIVITY_ADDING = "Adding";
	public static String ACTIVITY_REMOVING = "Removing";
	public static String ACTIVITY_UPDATING = "Updating";
	public static String ACTIVITY_UPDATING_QUANTITY = "Updating Quantity";
	public static String ACTIVITY_CHECK_IN = "Check-in";
	public static String ACTIVITY_DEQUEUEING = "Dequeueing";
	public static String ACTIVITY_PROCESSING = "Processing"; 
	public static String ACTIVITY_INVOKING = "Invoking";
	public static String ACTIVITY_RETRIEVING = "Retrieving";
	public static String ACTIVITY_TRANSFORMING = "Transforming";
	public static String ACTIVITY_USING = "Using";
	public static String ACTIVITY_ERROR = "Error";
	public static String ACTIVITY_WARNING = "Warning";
	public static String ACTIVITY = "Activiy";
	
	/**
	 * "Find Num" here and "find-number" in METADATA_FIND_NUMBER are separate values, so a lookup
	 * by one does not find the other.
	 */
	public static String FIND_NUMBER = "Find Num";
	public static String SELECT_ATTRIBUTES = "select-attributes";
	
	public static String SUMMARY = "summary";
	public static String ANNOTATIONS = "annotations";
	
	/**
	 * A public constructor allows an instance for callers that read these values through the
	 * getters below.
	 */
	public  Names() { }

	/**
	 * Each getter returns the static field's current value, so it matches direct static access,
	 * including any value assigned at runtime.
	 */
	public String getStatusCancel() 
	{
		return STATUS_CANCELED;
	}
	
	public String getStatusComplete() 
	{
		return STATUS_COMPLETE;
	}
	
	public String getStatusError() 
	{
		return STATUS_ERROR;
	}
	
	public String getStatusPublishing() 
	{
		return STATUS_PUBLISHING;
	}

}
