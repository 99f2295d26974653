/*
 * Defines the contract for describing where a piece of data came from: the domain, server and
 * datasource that hold it, its name, unique ID, state and creation time, plus access to its binary
 * content. Implementations are serializable and routable as RoutedData. They also offer predicates
 * that compare two origins, a copy, and string and XML forms.
 */
package zws.origin;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import zws.application.Names;
import zws.exception.InvalidComparison;
import zws.util.RoutedData;

public interface Origin extends RoutedData, java.io.Serializable 
{
	/**
	 * AgileOrigin.getState returns this value, because it keeps no state.
	 */
	public static final String NA = Names.NA;

	/**
	 * Separates the fields of the string form; AgileOrigin.toString joins on this value and load
	 * splits on it.
	 */
	public static final String delim = Names.ORIGIN_DELIMITER;

	/**
	 * Datasource type tags. Several share the prefix "agile" ("agile-eco", "agile-sdk",
	 * "agile-cad-model"), so a startsWith(FROM_AGILE) check matches all of them.
	 */
	public static final String FROM_SQL = "sql";
	public static final String FROM_WORKSPACE = "workspace";
	public static final String FROM_AGILE = "agile";
	public static final String FROM_AGILE_ECO = "agile-eco";
	public static final String FROM_AGILE_SDK = "agile-sdk";
	public static final String FROM_TEAMCENTER_10 = "TC-10";
	public static final String FROM_TEAMCENTER_10_ITEM = "tc-10-item";
	public static final String FROM_TEAMCENTER_10_REV = "tc-10-rev";
	public static final String FROM_TEAMCENTER_10_DATASET = "tc-10-dataset";
	public static final String FROM_TEAMCENTER_10_IMANFILE = "tc-10-imanfile";
  public static final String FROM_ILINK = "ilink";
  public static final String FROM_ILINK30 = "ilink-3.0";
  public static final String FROM_ILINK31 = "ilink-3.1";
  public static final String FROM_ILINK32 = "ilink-3.2";
  public static final String FROM_ILINK33 = "ilink-3.3";
  public static final String FROM_ILINK34 = "ilink-3.4";
  public static final String FROM_ILINK_8 = "ilink-8";
  public static final String FROM_ILINK_PART_NUMBER = "part-number-ilink";
  public static final String FROM_PACKAGE = "package";
  public static final String FROM_DISK = "disk";
  public static final String FROM_FTP_SITE = "ftp";
  public static final String FROM_URL_LOCATION = "url";
  public static final String FROM_ORACLE8i = "Oracle-8i";
  public static final String FROM_HARRIS_ILINK = "harris-ilink";
  public static final String FROM_AGILE_CAD_MODEL = "agile-cad-model";
  public static final String FROM_AGILE_CAD_DOCUMENT = "agile-cad-document";
  

	public InputStream getBinary();
    
	public File exportBinary(File destination);

	public String getDomainName();

	public String getServerName();

	public String getDatasourceName();

	public String getRepositoryName();

	public String getDatasourceType();

	public Calendar getTimeOfCreation();

	/**
	 * AgileOrigin writes this value as the fifth field of its string form.
	 */
	public long getTimeOfCreationInMillis();

	public String getName();	

	public String getLocation();
    
	public String getState(); 

	public String getFileType();

	public String getUniqueID();

	public String getUniqueIDDisplay();

	public String getUniqueSequence();
    
	/**
	 * Declared to throw InvalidComparison; AgileOrigin returns null instead of a list.
	 */
	public List getStateChangeEvents(Origin newOrigin)
		throws InvalidComparison;

	/**
	 * Redeclaring equals adds no obligation, since every class inherits it from Object.
	 */
	public boolean equals(Object o);

	public boolean isRenamed(Origin o);
	
	public boolean isTheSameAs(Origin o);

	public boolean isExactlyTheSame(Origin o);

	public boolean isFromSameDomain(Origin o);

	public boolean isFromSameServer(Origin o);

	public boolean isFromThisServer(Origin o);

	public boolean isFromSameDatasource(Origin o);

	public boolean isFromSameDatasourceType(Origin o);

	public boolean hasSameUniqueID(Origin o);

	public boolean hasSameName(Origin o);

	public boolean isEarlier(Origin o);

	public boolean isLater(Origin o);
	
	public Origin copy();	

	/**
	 * As with equals, Object already supplies this; AgileOrigin overrides it with the delimited
	 * form.
	 */
	public String toString();
	
	/**
	 * AgileOrigin returns null here.
	 */
	public String toXML();
}
