/*
 * Contract for a configuration node that carries a branch name, exposes its history, revision
 * levels, versions per revision and a sorted set of branches, and tests metadata keys against
 * children or ancestors.
 */
package zws.data.configuration;

import java.util.Collection;
import java.util.SortedSet;

public interface Branch extends ConfigurationNode
{
	public abstract String getBranchName();

	public abstract boolean keyMatchesChild(zws.data.Metadata metadata);

	public abstract boolean keyMatchesAncestor(zws.data.Metadata metadata);

	public abstract History getHistory();

	public abstract Collection getRevisions();

	public abstract Collection getVersions(String revision);

	public abstract SortedSet getBranches();

}
