package zws.printer;

import java.io.Serializable;

/**
 * PrinterBase is a preliminary implementation of the printer interface found
 * in this package.
 * 
 * @see zws.printer.Printer
 */

public class PrinterBase implements Printer, Serializable {
	
	/**
	 * Construct a new Printer base.
	 */
	public PrinterBase() {
		// Each instance, including a copy, takes the next value of the shared counter. Copies
		// therefore never keep the original's order.
		order = getNewCount();
	}

	/** Get the name of the Printer, which is its alias. */
	public String getName() {
		return getAlias();
	}

	/** Get the user's alias, or the path if no alias is set. */
	public String getAlias() {
		// When no alias is set, getName also returns the path, so both are null until a path is
		// set.
		if (null == alias)
			return getPath();
		else
			return alias;
	}

	/** Set the user's alias. */
	public void setAlias(String s) {
		alias = s;
	}

	/** Get the path to the Printer. */
	public String getPath() {
		return path;
	}

	/** Set the path to the Printer. */
	public void setPath(String s) {
		path = s;
	}

	/** Helper to get a driver name for the Printer. */

	public String getDriverName() {
		return driverName;
	}

	/** Helper to set the driver name for the Printer. */

	public void setDriverName(String s) {
		driverName = s;
	}

	/** Helper to get the port for the Printer. */
	public String getPort() {
		return port;
	}

	/** Helper to set the port for the Printer. */
	public void setPort(String s) {
		port = s;
	}

	/**
	 * Shallow copy and/or deep copy depending on implementation
	 */
	public Object copy() {
		return shallowCopy();
	}

	/**
	 * Clone the printer object using a shallow copy
	 */
	public Object deepCopy() {
		// All copied fields are immutable Strings, so a shallow copy gives the same result as a
		// deep one.
		return shallowCopy();
	}

	/**
	 * Clone the printer object
	 */
	public Object shallowCopy() {
		PrinterBase printer = new PrinterBase();
		// The alias is copied only when explicitly set, so the copy still falls back to its own
		// path.
		if (null != alias)
			printer.setAlias(alias);
		printer.setPath(path);
		printer.setDriverName(driverName);
		printer.setPort(port);
		return printer;
	}

	/**
	 * Reports that deep copies are supported
	 */
	public boolean supportsDeepCopy() {
		return true;
	}

	/**
	 * Return the general counter order of when this was created
	 */
	public int getOrder() {
		return order;
	}
	
	/**
	 * Synchronized so constructors on concurrent threads get distinct order numbers, starting at
	 * 0.
	 */
	private static synchronized int getNewCount() {
		return count++;
	}

	public void inactivate() {
	}

	private static int count = 0;
	private String alias = null;
	private String path = null;
	private String driverName = null;
	private String port = null;
	private int order = -1;

}
