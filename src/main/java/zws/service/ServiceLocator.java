/*
 * Each subclass passes its Names constant to the constructor and casts the home in create.
 * EJBLocatorBase.find reads getJndiName for the lookup and then calls create with the object it
 * found.
 */
package zws.service;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Names one service for EJBLocatorBase.find: the JNDI name its home is bound under, and the
 * create() of that home.
 */
public abstract class ServiceLocator {
   protected ServiceLocator(String jndiName) {
    this.jndiName = jndiName;
   }

   public String getJndiName() { return jndiName; }

   /**
    * Casts the looked-up object to this service's home and returns the remote view its create()
    * hands out.
    */
   public abstract Object create(Object home) throws CreateException, RemoteException;

   private String jndiName = null;
}
