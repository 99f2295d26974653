package zws.origin.tc10;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.exception.CanNotMaterialize;
import zws.origin.Origin;
import zws.origin.TC10Origin;

/**
 * Object that represents a dataset origin from Teamcenter 10.
 */
public class TC10DatasetOrigin
   extends TC10Origin {
      /**
       * Create a TC10 Origin.
       */
      public TC10DatasetOrigin(){}

      /**
       * Create and load an existing TC10 Origin.
       * @param domainName domain name.
       * @param serverName server name.
       * @param repositoryName name of the datasource.
       * @param uniqueId the unique identifier in the datasource (uid/itemid/revision/datasettype/datasetname)
       * @param timeOfCreation long time of creation.
       * @param state the origin state. This is everything past the uniqueid. (lockstatus etc.)
       * @throws CanNotMaterialize on errors.
       */
      public TC10DatasetOrigin(
         String domainName,
         String serverName,
         String repositoryName,
         String uniqueId,
         long timeOfCreation,
         String state
      )
         throws CanNotMaterialize {
            // Identity fields are set before the unique sequence is parsed. If loadUniqueSequence
            // throws, the time of creation and the state are never applied and the constructor
            // fails.
            super();
            setDomainName(domainName);
            setServerName(serverName);
            setRepositoryName(repositoryName);
            loadUniqueSequence(uniqueId);
            setTimeOfCreationInMillis(timeOfCreation);
            // The state string is applied last, once every identity field is in place.
            loadState(state);
      }

      /**
       * Return the type.
       * @return the type
       */
      public String getDatasourceType(){
         // load checks the third token of a serialized origin against this value, ignoring case. A
         // string that carries any other type token is rejected.
         return(Origin.FROM_TEAMCENTER_10_DATASET);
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
       * Gets the revision.
       * @return revision
       */
      public String getRevision(){
         return(revision);
      }

      /**
       * Sets the revision.
       * @param revision the revision
       */
      public void setRevision(String revision){
         this.revision = revision;
      }


      /**
       * Gets the dataset type.
       * @return datasetType
       */
      public String getDatasetType(){
         return(datasetType);
      }

      /**
       * Sets the dataset type.
       * @param datasetType the dataset type
       */
      public void setDatasetType(String datasetType){
         this.datasetType = datasetType;
      }


      /**
       * Gets the datasetName
       * @return datasetName.
       */
      public String getDatasetName(){
         return(datasetName);
      }

      /**
       * Sets the datasetName
       * @param dsname the name.
       */
      public void setDatasetName(String dsname){
         this.datasetName = dsname;
      }



      /**
       * Get the full unique sequence of this origin.
       * @return the sequence
       */
      public String getUniqueSequence(){
         // Field order must match loadUniqueSequence: uid, item id, revision, dataset type,
         // dataset name. A null field is appended as the text "null". A field that is empty or
         // contains a delimiter character shifts every later field when parsed back.
         return(new StringBuffer().append(getUid())
            .append(delim)
            .append(getItemId())
            .append(delim)
            .append(getRevision())
            .append(delim)
            .append(getDatasetType())
            .append(delim)
            .append(getDatasetName())
            .toString());
      }

      /**
       * Get the uinque identifier in a diplay friendly format.
       * @return the display format (uid+[seq])
       */
      public String getUniqueIDDisplay(){
            // Example: uid U1, item 1000, revision A, type PDF and name drw give "U1
            // [1000/A(PDF)drw]".
            return(new StringBuffer().append(getUid())
            .append(" [").append(getItemId()).append("/").append(getRevision())
            .append("(")
            .append(getDatasetType())
            .append(")")
            .append(getDatasetName())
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
            // StringTokenizer treats each character of delim as a separator and skips empty
            // tokens. Adjacent delimiters count as one, so an empty field moves all following
            // values one slot left.
            StringTokenizer tokens = new StringTokenizer(originAsString, delim);

            if(tokens.hasMoreTokens()){
               setDomainName(tokens.nextToken());


               if(tokens.hasMoreTokens()){
                  setServerName(tokens.nextToken());

                  // The third token is the datasource type. It is consumed and compared, not
                  // stored. A mismatch aborts after domain and server have already been set on
                  // this object.
                  if(tokens.hasMoreTokens()){
                     //Check if this is correct repo type origin.
                     if(!getDatasourceType().equalsIgnoreCase(tokens.nextToken())){
                      throw new CanNotMaterialize("Teamcenter Origin", "Repository type is not Teamcenter", originAsString);
                     }

                     if(tokens.hasMoreTokens()){
                        setDatasourceName(tokens.nextToken());

                        if(tokens.hasMoreTokens()){
                           // Tokens five to nine are the unique sequence, in the order
                           // getUniqueSequence writes them.
                           setUid(tokens.nextToken());

                           if(tokens.hasMoreTokens()){
                              setItemId(tokens.nextToken());

                              if(tokens.hasMoreTokens()){
                                 setRevision(tokens.nextToken());

                                 if(tokens.hasMoreTokens()){
                                    setDatasetType(tokens.nextToken());

                                    if(tokens.hasMoreTokens()){
                                       setDatasetName(tokens.nextToken());


                                       if(tokens.hasMoreTokens()){
                                          // The tenth token, the creation time, is required.
                                          // Release level, lock status and owner after it are
                                          // optional and read in that order. An absent one keeps
                                          // whatever value it had, and tokens past the owner are
                                          // ignored.
                                          setTimeOfCreationInMillis(convertToMilliSecs(tokens.nextToken()));

                                          if(tokens.hasMoreTokens()){
                                             // toString writes NA for a null value here, so a
                                             // round trip stores the NA text rather than null.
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
                                          // Every shortfall branch throws the same message. Fields
                                          // set before the shortfall stay set on this object.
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
         if(tokens.hasMoreTokens()){
            setItemId(tokens.nextToken());
         }
         if(tokens.hasMoreTokens()){
            setRevision(tokens.nextToken());
         }
         if(tokens.hasMoreTokens()){
            setDatasetType(tokens.nextToken());
         }

         // Only the fifth token is checked. A shorter sequence still sets the leading fields
         // before throwing, and tokens past the fifth are ignored.
         if(tokens.hasMoreTokens()){
            setDatasetName(tokens.nextToken());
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
            .append(getRevision())
            .append(delim)
            .append(getDatasetType())
            .append(delim)
            .append(getDatasetName())
            .append(delim)
            .append(getTimeOfCreationInMillis());

         // A null value is written as NA so the three trailing slots always exist. Without empty
         // or delimiter-bearing fields, load then sees exactly 13 tokens.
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
      private String revision = null;
      private String datasetName = null;
      private String datasetType = null;

      public static String LOCKED = "locked";
      public static String UNLOCKED = "unlocked";
      public static String MODIFYING = "being modified";

      public static String delim = Names.ORIGIN_DELIMITER;
}
