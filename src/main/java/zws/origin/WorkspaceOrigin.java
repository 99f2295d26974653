/*
 * Describes an item held in a named workspace and converts it to and from delimited text. toString
 * writes domain, server, datasource type, datasource name, username, creation time, workspace and
 * name, and load reads those eight fields back in the same order. The unique sequence is just the
 * workspace and name pair, which loadUniqueSequence reads back. There is no state part: getState
 * returns null and loadState does nothing.
 */
package zws.origin;

import java.util.List;
import java.util.StringTokenizer;

import zws.application.Names;
import zws.exception.CanNotMaterialize;

public class WorkspaceOrigin extends OriginBase {
   private String datasourceType;

   public String getDatasourceType() {
      return Origin.FROM_WORKSPACE;
   }

   public String getUniqueSequence() {
      // Joins workspace and name with delim; workspace ws1 and name bracket.prt give ws1,
      // bracket.prt joined by delim, the exact shape loadUniqueSequence expects.
      return getWorkspace() + delim + getName();
   }

   public String getState() {
      return null;
   }

   public String getUniqueIDDisplay() {
      // Produces the same text as getUniqueSequence.
      return new StringBuffer().append(getWorkspace()).append(delim).append(getName()).toString();
   }

   public List getStateChangeEvents(Origin newOrigin) {
      return null;
   }

   /**
    * Parses the toString layout by position, with the username between the datasource name and the
    * creation time. Each short branch throws CanNotMaterialize, fields set before the failure keep
    * their values, a non-numeric time throws NumberFormatException, and tokens after the name are
    * ignored.
    */
   public void load(String originAsString) throws CanNotMaterialize{
      StringTokenizer tokens = new StringTokenizer(originAsString, delim);


      if (tokens.hasMoreTokens()) {
         setDomainName(tokens.nextToken());

         if (tokens.hasMoreTokens()) {
            setServerName(tokens.nextToken());

            // The type token must equal FROM_WORKSPACE, ignoring case, and is consumed either way;
            // a string that ends after the server name fails at the next check instead.
            if (tokens.hasMoreTokens() &&
                !getDatasourceType().equalsIgnoreCase(tokens.nextToken())) {
               throw new CanNotMaterialize("Workspace Origin",
                                           "Repository type is not a Workspace",
                                           originAsString);

            }
            if (tokens.hasMoreTokens()) {
               setDatasourceName(tokens.nextToken());

               if (tokens.hasMoreTokens()) {
                  setUsername(tokens.nextToken());

                  if (tokens.hasMoreTokens()) {
                     setTimeOfCreationInMillis(Long.valueOf(tokens.nextToken()));

                     if (tokens.hasMoreTokens()) {
                        setWorkspace(tokens.nextToken());

                        if (tokens.hasMoreTokens()) {
                           setName(tokens.nextToken());

                           return;
                        }
                        throw new CanNotMaterialize("Origin",
                                                    "Not enough tokens delimited by " +
                                                    delim, originAsString);
                     }
                     throw new CanNotMaterialize("Origin",
                                                 "Not enough tokens delimited by " +
                                                 delim, originAsString);
                  }
                  throw new CanNotMaterialize("Origin",
                                              "Not enough tokens delimited by " +
                                              delim, originAsString);
               }
               throw new CanNotMaterialize("Origin",
                                           "Not enough tokens delimited by " +
                                           delim, originAsString);
            }
            throw new CanNotMaterialize("Origin",
                                        "Not enough tokens delimited by " +
                                        delim, originAsString);
         }
         throw new CanNotMaterialize("Origin",
                                     "Not enough tokens delimited by " +
                                     delim, originAsString);
      }
      throw new CanNotMaterialize("Origin",
                                  "Not enough tokens delimited by " + delim,
                                  originAsString);
   }

   /**
    * Sets only the workspace and the name; with a single token the workspace is still assigned
    * before the exception is thrown.
    */
   public void loadUniqueSequence(String sequence) throws CanNotMaterialize{
      StringTokenizer tokens = new StringTokenizer(sequence, delim);
      if(tokens.hasMoreTokens()){
         setWorkspace(tokens.nextToken());
         if(tokens.hasMoreTokens()){
            setName(tokens.nextToken());
            return;
         } throw new CanNotMaterialize("Origin", "Not enough tokens delimited by " + delim,
                                     sequence);
      }
      throw new CanNotMaterialize("Origin", "Not enough tokens delimited by " + delim,
                                  sequence);

   }

   public void loadState(String state){

   }

   public String getWorkspace() {
      return workspace;
   }

   public void setWorkspace(String value) {
       workspace = value;
   }

   public String getUsername() {
      return username;
   }

   public void setUsername(String value) {
      username = value;
   }


   /**
    * Always writes FROM_WORKSPACE as the type so that load's check accepts the output; null fields
    * appear as the text null.
    */
   public String toString() {
      StringBuffer b = new StringBuffer();

      b.append(getDomainName()).append(delim).append(getServerName()).append(delim).
              append(getDatasourceType()).append(delim).
              append(getDatasourceName()).append(delim).append(getUsername()).
          append(delim).
          append(getTimeOfCreationInMillis()).append(delim).append(getWorkspace()).
              append(delim).append(getName());

      return b.toString();
   }

    @Override
    public String toXML() {
        return null;
    }

   private String workspace = null;
   private String username = null;

   /**
    * StringTokenizer treats each character here as a separator, so no field, including the
    * workspace name, may contain any of them.
    */
   public static String delim = Names.ORIGIN_DELIMITER;

}
