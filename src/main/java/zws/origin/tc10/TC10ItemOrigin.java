package zws.origin.tc10;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.exception.CanNotMaterialize;
import zws.origin.Origin;
import zws.origin.TC10Origin;

/**
 * Object that represents an item origin from Teamcenter 10.
 */
public class TC10ItemOrigin
   extends TC10Origin {
      /**
       * Create a TC10 Origin.
       */
      public TC10ItemOrigin(){}

      /**
       * Create and load an existing TC10 Origin.
       * @param domainName domain name.
       * @param serverName server name.
       * @param repositoryName name of the datasource.
       * @param uniqueId the unique identifier in the datasource (uid/itemid)
       * @param timeOfCreation long time of creation.
       * @param state the origin state. This is everything past the uniqueid. (lockstatus etc.)
       * @throws CanNotMaterialize on errors.
       */
      public TC10ItemOrigin(
         String domainName,
         String serverName,
         String repositoryName,
         String uniqueId,
         long timeOfCreation,
         String state
      )
         throws CanNotMaterialize {
            // Identity fields are set before the unique sequence is parsed. If loadUniqueSequence
            // throws, the time of creation and the state are never applied.
            super();
            setDomainName(domainName);
            setServerName(serverName);
            setRepositoryName(repositoryName);
            loadUniqueSequence(uniqueId);
            setTimeOfCreationInMillis(timeOfCreation);
            // The state string is applied last, after every identity field is in place.
            loadState(state);
      }

      /**
       * Return the type.
       * @return the type
       */
      public String getDatasourceType(){
         // load compares the third token of a serialized origin with this value, ignoring case,
         // and rejects any other type token.
         return(Origin.FROM_TEAMCENTER_10_ITEM);
      }


      /**
       * Gets the item ID.
       * @return item id.
       */
      public String getItemId(){
         return(itemId);
      }

      /**
       * Sets the item id.
       * @param itemId the id.
       */
      public void setItemId(String itemId){
         this.itemId = itemId;
      }



      /**
       * Get the full unique sequence of this origin.
       * @return the sequence
       */
      public String getUniqueSequence(){
         // Order must match loadUniqueSequence: uid first, then item id. A null field is written
         // as the text "null".
         return(new StringBuffer().append(getUid())
            .append(delim)
            .append(getItemId())
            .toString());
      }

      /**
       * Get the uinque identifier in a diplay friendly format.
       * @return the display format (uid [itemid])
       */
      public String getUniqueIDDisplay(){
            // Example: uid U1 and item 1000 give "U1 [1000]".
            return(new StringBuffer().append(getUid())
            .append(" [").append(getItemId())
            .append("]")
            .toString());
      }

      /**
       * Load this object with the representation and parse as necessary.
       * This is the opposite of the toString.
       * It will set all the values and throw an exception if there is a mismatch.
       * @param originAsString the string.
       * @throws CanNotMaterialize failure to do a proper instantiation.
       */
      public void load(String originAsString)
         throws CanNotMaterialize {
            // Each character of delim is a separator and empty tokens are skipped. An empty field
            // or one containing a delimiter character shifts the later fields.
            StringTokenizer tokens = new StringTokenizer(originAsString, delim);

            if(tokens.hasMoreTokens()){
               setDomainName(tokens.nextToken());


               if(tokens.hasMoreTokens()){
                  setServerName(tokens.nextToken());

                  // The third token is the datasource type. It is compared, not stored, and a
                  // mismatch aborts with domain and server already set.
                  if(tokens.hasMoreTokens()){
                     //Check if this is correct repo type origin.
                     if(!getDatasourceType().equalsIgnoreCase(tokens.nextToken())){
                      throw new CanNotMaterialize("Teamcenter Origin", "Repository type is not Teamcenter", originAsString);
                     }

                     if(tokens.hasMoreTokens()){
                        setDatasourceName(tokens.nextToken());

                        if(tokens.hasMoreTokens()){
                           setUid(tokens.nextToken());

                           if(tokens.hasMoreTokens()){
                              setItemId(tokens.nextToken());
                              if(tokens.hasMoreTokens()){
                                 // The seventh token, the creation time, is required. The three
                                 // after it are optional, read in order, and leave their previous
                                 // value when absent.
                                 setTimeOfCreationInMillis(convertToMilliSecs(tokens.nextToken()));

                                 if(tokens.hasMoreTokens()){
                                    // toString writes NA for a null value, so a round trip stores
                                    // the NA text rather than null.
                                    setReleaseLevel(tokens.nextToken());
                                 }
                                 if(tokens.hasMoreTokens()){
                                    setLockStatus( tokens.nextToken());
                                 }
                                 if(tokens.hasMoreTokens()){
                                    setOwner( tokens.nextToken());
                                 }
                              }
                              else{
                                 // Every shortfall branch throws the same message. Fields set
                                 // before it stay set.
                                 throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
                              }
                           }
                           else{
                              throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
                           }
                        }
                        else{
                           throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
                        }
                     }
                     else{
                        throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
                     }
                  }
                  else{
                     throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
                  }
               }
               else{
                  throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
               }
            }
            else{
               throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), originAsString);
            }

      }

      /**
       * Load this object with the Uniquesequence representation and parse.
       * @param sequence the unique sequence.
       * @throws CanNotMaterialize failure to do a proper instantiation.
       */
      public void loadUniqueSequence(String sequence)
         throws CanNotMaterialize {
         StringTokenizer tokens = new StringTokenizer(sequence, delim);

         if(tokens.hasMoreTokens()){
            setUid(tokens.nextToken());
         }
         // Only the second token is checked. A one-token sequence sets the uid and then throws,
         // and tokens past the second are ignored.
         if(tokens.hasMoreTokens()){
            setItemId(tokens.nextToken());
         }

         else{
            throw new CanNotMaterialize("Origin", new StringBuffer().append("Not enough tokens delimited by ").append(delim).toString(), sequence);
         }
      }




      /**
       * The string representation of this object.
       * @return the string
       */
      public String toString(){
         StringBuffer b = new StringBuffer();
         b.append(getDomainName())
            .append(delim)
            .append(getServerName())
            .append(delim)
            .append(getDatasourceType())
            .append(delim)
            .append(getDatasourceName())
            .append(delim)
            .append(getUid())
            .append(delim)
            .append(getItemId())
            .append(delim)
            .append(getTimeOfCreationInMillis());

         // Nulls are written as NA so load always finds the three trailing slots. Without empty or
         // delimiter-bearing fields that gives exactly 10 tokens.
         if(null == getReleaseLevel()){
            b.append(delim).append(NA);
         }
         else{
            b.append(delim).append(getReleaseLevel());
         }
         if(null == getLockStatus()){
            b.append(delim).append(NA);
         }
         else{
            b.append(delim).append(getLockStatus());
         }
         if(null == getOwner()){
            b.append(delim).append(NA);
         }
         else{
            b.append(delim).append(getOwner());
         }
         return(b.toString());

      }

      /**
       * The XML representation of this object.
       * @return the XML string
       */
      public String toXML(){

         return(null);
      }
      

      private String itemId = null;

      public static String LOCKED = "locked";
      public static String UNLOCKED = "unlocked";
      public static String MODIFYING = "being modified";

      public static String delim = Names.ORIGIN_DELIMITER;
}
