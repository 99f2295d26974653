/*
 * Holds the settings an action needs to send data to a target: a target name and its Metadata, and
 * a data source name and its Datasource object. It has only plain getters and setters with no
 * checks, so the fields start null and stay that way until a caller sets them.
 */
package zws.action.transformer;

import zws.action.ActionBase;
import zws.data.Metadata;
import zws.datasource.Datasource;

public abstract class Transformer extends ActionBase
{
	public String getTargetName()
	{
		return this.targetName;
	}
	public void setTargetName(String value)
	{
		this.targetName = value;
	}

	public String getDataSourceName()
	{
		return this.dataSourceName;
	}
	public void setDataSourceName(String value)
	{
		this.dataSourceName = value;
	}
	
	public Metadata getTarget()
	{
		return this.target;
	}
	public void setTarget(Metadata value)
	{
		this.target = value;
	}

	public Datasource getDataSource()
	{
		return this.dataSource;
	}
	public void setDataSource(Datasource value)
	{
		this.dataSource = value;
	}

	private String targetName = null;
	private Metadata target = null;
	private Metadata source = null;
	private String dataSourceName = null;
	/**
	 * Marked transient, so Java serialization skips the live Datasource object, while its name in
	 * dataSourceName is still written.
	 */
	private transient Datasource dataSource = null;
}
