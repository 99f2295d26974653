/*
 * Configuration node whose children are revision sets, giving their revision levels and the
 * versions held under one level.
 */
package zws.data.configuration;

import java.util.Collection;
import java.util.SortedSet;

public interface History
	extends ConfigurationNode
{
	public abstract SortedSet getRevisionSets();

	public abstract Collection getRevisions();

	public abstract Collection getVersions(String revision_number);
}
