/*
 * Supplies the parts of an origin that do not depend on the repository: creation time, a location
 * for the item's binary, comparisons between origins, and equality. The comparisons nest: same
 * server needs same domain, same datasource needs same server, and isTheSameAs adds an equal
 * unique ID, on which isRenamed and isExactlyTheSame build. Equality and hashing both use
 * toString. Two origins are equal exactly when they are of the same class and the subclass writes
 * the same text for both.
 */
package zws.origin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

import zws.Server;
import zws.exception.CanNotMaterialize;
import zws.util.RoutedDataBase;

/**
 * Common part of every origin: routing (domain, server, datasource, name), time of creation and
 * location. The repository name is the datasource name under another name. Subclasses write and
 * read the text form.
 */
public abstract class OriginBase extends RoutedDataBase implements Origin, Cloneable
{
	public abstract void load(String originAsString) throws CanNotMaterialize;

	public abstract void loadUniqueSequence(String sequence) throws CanNotMaterialize;

	public abstract void loadState(String state);

	public String getRepositoryName() { return getDatasourceName(); }
	public void setRepositoryName(String s) { setDatasourceName(s); }

	public long getTimeOfCreationInMillis() { return timeOfCreation; }
	public void setTimeOfCreationInMillis(long millis) { timeOfCreation = millis; }

	public Calendar getTimeOfCreation()
	{
		// Builds a new Calendar on each call, so changing it never changes the origin.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeOfCreation);
		return c;
	}

	public String getLocation() { return location; }

	/**
	 * NA in any letter case is stored as null, as R8Origin's state setters do.
	 */
	public void setLocation(String s)
	{
		if (NA.equalsIgnoreCase(s)) location = null;
		else location = s;
	}

	/**
	 * The datasource type, the delimiter, then the unique sequence.
	 */
	public String getUniqueID()
	{
		// Prefixing the type keeps equal sequences from different datasource types apart in
		// hasSameUniqueID.
		return getDatasourceType() + delim + getUniqueSequence();
	}

	public String getUniqueIDDisplay()
	{
		return getName() + " [" + getUniqueSequence() + "]";
	}

	/**
	 * The location opened as a URL when it is one, else as a file; null when it cannot be opened.
	 */
	public InputStream getBinary()
	{
		// With no location there is no binary, and the caller gets null rather than an exception.
		if (null == location) return null;
		try {
			try {
				// A location that parses as a URL is opened as one; a plain path throws
				// MalformedURLException and is opened as a file instead.
				return new URL(location).openStream();
			} catch (MalformedURLException e) {
				return new FileInputStream(location);
			}
		} catch (IOException e) {
			// A failure to open either the URL or the file ends here.
			return null;
		}
	}

	/**
	 * Writes the binary into the destination and returns it; null when there is no binary to write.
	 */
	public File exportBinary(File destination)
	{
		InputStream in = getBinary();
		if (null == in) return null;
		// Try-with-resources closes both streams on every path; a failed copy returns null and can
		// leave a partly written destination.
		try (in; OutputStream out = new FileOutputStream(destination)) {
			in.transferTo(out);
			return destination;
		} catch (IOException e) {
			return null;
		}
	}

	public String getFileType()
	{
		String n = getName();
		// Example: part.v2.prt gives prt, a name ending in a dot gives an empty string, and a null
		// name or one without a dot gives NA.
		int idx = (null == n) ? -1 : n.lastIndexOf('.');
		if (-1 == idx) return NA;
		return n.substring(idx + 1);
	}

	/**
	 * Each test calls o's getters directly, so a null o throws NullPointerException.
	 */
	public boolean isFromSameDomain(Origin o) { return same(getDomainName(), o.getDomainName()); }
	public boolean isFromSameServer(Origin o) { return isFromSameDomain(o) && same(getServerName(), o.getServerName()); }
	public boolean isFromSameDatasource(Origin o) { return isFromSameServer(o) && same(getDatasourceName(), o.getDatasourceName()); }
	public boolean isFromSameDatasourceType(Origin o) { return same(getDatasourceType(), o.getDatasourceType()); }
	public boolean hasSameUniqueID(Origin o) { return same(getUniqueID(), o.getUniqueID()); }
	public boolean hasSameName(Origin o) { return same(getName(), o.getName()); }

	public boolean isFromThisServer(Origin o)
	{
		// Compares o with the running Server's domain and name, not with this origin.
		return same(Server.getDomainName(), o.getDomainName()) && same(Server.getName(), o.getServerName());
	}

	/**
	 * Same domain, server, datasource and unique ID.
	 */
	public boolean isTheSameAs(Origin o) { return isFromSameDatasource(o) && hasSameUniqueID(o); }

	public boolean isRenamed(Origin o) { return isTheSameAs(o) && !hasSameName(o); }

	public boolean isExactlyTheSame(Origin o)
	{
		// Also requires equal state text and creation time, so a change of location, lock or owner
		// makes two origins differ here but not in isTheSameAs.
		return isTheSameAs(o) && same(getState(), o.getState()) && getTimeOfCreationInMillis() == o.getTimeOfCreationInMillis();
	}

	/**
	 * Equal times count as neither earlier nor later.
	 */
	public boolean isEarlier(Origin o) { return getTimeOfCreationInMillis() < o.getTimeOfCreationInMillis(); }
	public boolean isLater(Origin o) { return getTimeOfCreationInMillis() > o.getTimeOfCreationInMillis(); }

	public Origin copy()
	{
		try {
			// OriginBase implements Cloneable, so the clone copies the field references, and the
			// fields declared here are a long and a String.
			return (Origin) clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	public boolean equals(Object o)
	{
		// Requires the exact same class, so an origin never equals an instance of a different
		// class, even one whose text is identical.
		return null != o && getClass() == o.getClass() && toString().equals(o.toString());
	}

	public int hashCode() { return toString().hashCode(); }

	private static boolean same(String a, String b)
	{
		// Null-tolerant equality: two nulls match, while null and a value do not.
		return (null == a) ? null == b : a.equals(b);
	}

	private long timeOfCreation = 0;
	private String location = null;
}
