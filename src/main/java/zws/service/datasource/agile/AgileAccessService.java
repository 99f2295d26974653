package zws.service.datasource.agile;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

import zws.data.Metadata;
import zws.data.eco.ECO;
import zws.security.Authentication;

/**
 * Business contract of the Agile access service; "datasource" names the Agile system. Every
 * method declares RemoteException so the remote view can extend it unchanged.
 */
public interface AgileAccessService extends Serializable {
	/**
	 * The attribute names of an Agile class such as "Part".
	 */
	public Collection listAttributes(String datasource, String agileClassName, Authentication auth) throws RemoteException;
	/**
	 * The item with this number.
	 */
	public Metadata find(String datasource, String name, Authentication auth) throws RemoteException;
	/**
	 * The change order with this number.
	 */
	public ECO findECO(String datasource, String name, Authentication auth) throws RemoteException;
}
