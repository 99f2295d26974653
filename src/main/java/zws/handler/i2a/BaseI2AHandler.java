/*
 * Runs one routed event through a fixed sequence. handle first loads a client from AgileAccess for
 * the event's server and datasource, then calls the subclass hooks preHandleEvent, handleEvent,
 * postHandleEvent and reset in that order. An exception at any step is printed and ends
 * processing, so later steps, reset included, do not run. The authentication is built once and
 * kept, the client field is replaced for each event, and the synchronizer and recorder clients are
 * fetched when the handler is constructed. The hasBeenSynchronized overloads let subclasses ask
 * whether synchronization records exist for an ECO's affected items, for an origin, or for the
 * last synchronization of a name.
 */
package zws.handler.i2a;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import zws.AgileAccess;
import zws.Recorder;
import zws.Synchronizer;
import zws.application.Names;
import zws.application.Properties;
import zws.data.Metadata;
import zws.data.eco.ECO;
import zws.exception.CanNotMaterialize;
import zws.handler.HandlerBase;
import zws.origin.Origin;
import zws.security.Authentication;
import zws.util.RoutedEventBase;

public abstract class BaseI2AHandler extends HandlerBase implements Serializable {

	
	public abstract Class getEventClass();

	public abstract boolean handles(RoutedEventBase ev);

	/**
	 * Called before the event is handled.  Throwing an
	 * exception stops any further processing of the event.
	 */
	public abstract void preHandleEvent(RoutedEventBase ev) throws Exception;

	/**
	 * This method is used to perform the actual work
	 * related to the handling
	 */
	public abstract void handleEvent(RoutedEventBase ev) throws Exception;

	/**
	 * Any cleanup after the event handling should 
	 * take place here.
	 */
	public abstract void postHandleEvent(RoutedEventBase ev) throws Exception;

	/**
	 * Reset fields after an event has been handled.
	 */
	public abstract void reset() throws Exception;

	/**
	 * Loads the Agile client for the event's server
	 * and datasource.
	 */
	protected void loadAgileClient(RoutedEventBase ev) throws Exception {
		// This must run before the hooks, since retrieveMetadata and retrieveECO read the client
		// it stores.
		setAgileClient(AgileAccess.getAccess(ev.getServerName(),
		                                     ev.getDatasourceName(),
		                                     this.getAuthentication()));
	}

	protected Authentication getAuthentication() throws Exception {
		// The authentication is created on first use and reused afterwards, so the password is
		// read from the application properties only once.
		if (null == id) {
			id = new Authentication("designstate", Properties.get(Names.DESIGNSTATE_PASSWORD));
		}
		return id;
	}

	protected Metadata retrieveMetadata(RoutedEventBase ev) {
		Metadata data = null;
		// Any lookup failure is printed and null is returned, so callers must check for null
		// rather than catch.
		try {
			data = agile().find(ev.getName());
		} catch (Exception x) {
			x.printStackTrace();
		}
		return data;
	}

	protected ECO retrieveECO(RoutedEventBase ev) throws CanNotMaterialize {
		ECO eco = null;
		// As with retrieveMetadata, a failed lookup is printed here and the method returns null.
		try {
			eco = agile().findECO(ev.getName());
		} catch (Exception x) {
			x.printStackTrace();
		}
		return eco;
	}

	public boolean hasBeenSynchronized(ECO eco) throws Exception {
		if (null == eco) {
			return false;
		}
		Collection c = eco.getAffectedItems();
		if (null == c) {
			return false;
		}
		if (c.isEmpty()) {
			return false;
		}
		// This returns true at the first affected item whose origin has any record. For example,
		// with three items where only the second has records, it stops after two checks.
		Iterator i = c.iterator();
		while (i.hasNext()) {
			Metadata data = (Metadata) i.next();
			if (hasBeenSynchronized(data.getOrigin())) {
				return true;
			}
		}
		return false;
	}

	public boolean hasBeenSynchronized(Origin o) throws Exception {
		if (null == o) {
			return false;
		}
		// A null result and an empty result both count as not synchronized.
		Collection c = sync.findAllSynchronizationRecords(o);
		if (null == c) {
			return false;
		}
		if (c.isEmpty()) {
			return false;
		}
		return true;
	}

	public boolean hasBeenSynchronized(RoutedEventBase event, String name) throws Exception {
		Origin o = sync.lastSynchronization(event.getDomainName(),
		                                    event.getServerName(),
		                                    event.getDatasourceName(),
		                                    name);
		return hasBeenSynchronized(o);
	}

	public void handle(RoutedEventBase event) {
		try {
			loadAgileClient(event);
			preHandleEvent(event);
			handleEvent(event);
			postHandleEvent(event);
			reset();
		} catch (Exception x) {
			x.printStackTrace();
		}
	}

	protected void setAgileClient(AgileAccess client) {
		agileClient = client;
	}

	protected AgileAccess agile() {
		return agileClient;
	}

	protected Recorder recorder() {
		return rec;
	}

	protected Synchronizer synchronizer() {
		return sync;
	}

	private Authentication id = null;
	AgileAccess agileClient = null;
	Synchronizer sync = Synchronizer.getClient();
	Recorder rec = Recorder.getClient();
}
