/*
 * Configuration node for one revision level, whose children are the versions under it.
 */
package zws.data.configuration;

import java.util.Collection;
import java.util.SortedSet;

public interface RevisionSet
	extends ConfigurationNode
{
	public abstract String getRevisionLevel();

	public abstract SortedSet getVersionNodes();

	public abstract Collection getVersions();
}
