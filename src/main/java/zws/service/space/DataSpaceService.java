package zws.service.space;

import java.rmi.RemoteException;

import zws.pkg.DataPackage;
import zws.security.Authentication;
import zws.space.DataSpace;

/**
 * DataSpaceService creates data packages according to specifications
 * found in a DataSpace.  It can also import the data
 * packages it creates.
 **/
public interface DataSpaceService extends java.io.Serializable {
      /**
       * Add a DataSpace to the service's registry.
       * @param space a DataSpace describing data that is appropriate to
       *              transfer from the DataSpace's primary origin.
       **/
      public void add(DataSpace space) throws RemoteException;
      /**
       * Looks up a DataSpace by its name, as returned by DataSpace.getName.
       */
      public DataSpace find(String dataSpaceName) throws RemoteException;
      /**
       * Returns a raw Collection, so this interface does not fix the element type.
       */
      public java.util.Collection findAll() throws RemoteException;

      /**
       * See createPackage instead.
       **/
      public DataPackage createDesignPackage(DataSpace design,
										   String packageName,
										   java.util.Collection addresses,
										   String rootUnit,
										   Authentication auth)
		throws RemoteException;
	
	/**
	 * Create a package from the data referenced by addresses.
	 * @param auth is a valid Authentication for the local server.
	 **/
	public DataPackage createPackage(DataSpace design,
									 String packageName,
									 java.util.Collection addresses,
									 String rootUnit,
									 Authentication auth)
		throws RemoteException;
	
      public java.util.Collection importDesignPackage(zws.space.DataSpace space,
									    zws.pkg.DataPackage po,
									    zws.security.Authentication auth)
		throws RemoteException;
	
      /**
       * Method: importPackage
       * Returns: a list of imported units
       **/
	public java.util.Collection importPackage(zws.space.DataSpace space,
									zws.pkg.DataPackage po,
									zws.security.Authentication auth)
		throws RemoteException;
	
      /**
       * Method: synchronizeFromPackage
       * Compares the state of the units in the DataSpace that come from the
       * data package to the state of the units in the DataPackage and transfers
       * the data to bring them in sync.
       **/
	public java.util.Collection synchronizeFromPackage(zws.space.DataSpace space,
										 zws.pkg.DataPackage po,
										 zws.security.Authentication auth)
		throws RemoteException;
	
	/**
	 * Takes the same arguments as synchronizeFromPackage but returns a ConflictReport instead of a
	 * collection.
	 */
	public zws.replication.report.ConflictReport reportConflicts(zws.space.DataSpace space,
												     zws.pkg.DataPackage po,
												     zws.security.Authentication auth)
		throws RemoteException;
	
	/**
	 * Compares two DataSpaces directly; unlike the package methods, it takes no Authentication.
	 */
	public java.util.Collection getAvailableUpdates(zws.space.DataSpace source,
											zws.space.DataSpace target)
		throws RemoteException;
} // end interface DataSpaceService
