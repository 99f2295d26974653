/*
 * Identifies a Teamcenter item revision by its uid, item id and revision, plus the domain, server,
 * datasource and creation time held by the base class. toString joins every field with delim,
 * writing NA for a null release level, lock status or owner, and load parses that text back in the
 * same order. load rejects text whose third token is not this datasource type. getUniqueSequence
 * and loadUniqueSequence do the same round trip for only the uid, item id and revision, and both
 * loaders set the origin's name to the item id.
 */
package zws.origin.tc10;

import java.util.StringTokenizer;

import zws.application.Names;
import zws.exception.CanNotMaterialize;
import zws.origin.Origin;
import zws.origin.TC10Origin;

/**
  * <b>Summary</b> TC10ItemRevOrigin is the type specific implementation 
  *      of Origin for Teamcenter 10 objects.    
  * @see zws.origin.Origin
  */
public class TC10ItemRevOrigin extends TC10Origin
{
    /**
     * Leaves every field unset, so callers must follow it with load, loadUniqueSequence or the
     * setters.
     */
    public TC10ItemRevOrigin() {}

    public TC10ItemRevOrigin(String domainName, String serverName, String repositoryName,
                             String uniqueId, long timeOfCreation, String state )
       throws CanNotMaterialize
    {
        setDomainName(domainName);
        setServerName(serverName);
        setRepositoryName(repositoryName);
        // Also sets the name to the item id, and throws CanNotMaterialize when uniqueId splits
        // into fewer than three tokens.
        loadUniqueSequence(uniqueId);
        setTimeOfCreationInMillis(timeOfCreation);
        loadState(state);
    }
    

    /**
     * toString writes this value as the third token, and load compares the third token to it
     * ignoring case.
     */
    public String getDatasourceType(){ return Origin.FROM_TEAMCENTER_10_REV; }

    public String getItemId(){ return itemId; }
    public void setItemId( String s ){ itemId = s; }

    public String getRevision(){ return revision; }
    public void setRevision( String s ){ revision = s; }

    /**
     * Returns the uid, item id and revision joined by the origin delimiter.
     */
    public String getUniqueSequence(){ return new StringBuffer().append(getUid()).append(delim)
                                                  .append(getItemId()).append(delim)   
                                                  .append(getRevision()).toString(); }

    /**
     * Return a String suitable for display to end user
     */
    public String getUniqueIDDisplay(){ return new StringBuffer().append(getUid()).append( " [" )
                                                    .append( getItemId() ).append( "/" )  
                                                    .append( getRevision() ).append( "]").toString(); } 

    /**
     * setup this origin based on string representation of an origin of the 
     * same type as this class. This class will parse
     * the appropriate fields out of originAsString and set 
     * its internal properties accordingly. This call to load
     * is dual to the call to "toString" in this class.
     */
    public void load( String originAsString ) throws CanNotMaterialize{
    
        // StringTokenizer skips empty tokens, so an empty field between two delimiters shifts
        // every later field one place left instead of yielding an empty value. A field whose text
        // contains delim is split in the same way.
        StringTokenizer tokens = new StringTokenizer(
                originAsString, delim);
    
        if (tokens.hasMoreTokens()) {
            setDomainName(tokens.nextToken());
            if (tokens.hasMoreTokens()) { 
                setServerName(tokens.nextToken());
                if (tokens.hasMoreTokens()) {
                    // The type token is checked but not stored. On a mismatch the domain and
                    // server names have already been set on this object before the exception is
                    // thrown.
                    String repositoryType = tokens.nextToken();
                    if (! getDatasourceType().equalsIgnoreCase(repositoryType)) 
                        throw new CanNotMaterialize("Teamcenter Origin", 
                          "Repository type is not Teamcenter", originAsString);
                    
                    if (tokens.hasMoreTokens()) {
                        setDatasourceName(tokens.nextToken());
                        if (tokens.hasMoreTokens()) {
                            setUid(tokens.nextToken());
                            if (tokens.hasMoreTokens()) {
                                setItemId(tokens.nextToken());
                                if (tokens.hasMoreTokens()) {
                                    setRevision(tokens.nextToken());
                                    if (tokens.hasMoreTokens()) {
                                        // The eighth token, the creation time, is the last one
                                        // required; with only seven tokens the exception below is
                                        // thrown.
                                        setTimeOfCreationInMillis(
                                                convertToMilliSecs(
                                                        tokens
                                                                .nextToken()));
    
                                        // Tokens nine to eleven are optional and are set only when
                                        // present, so missing ones keep their earlier values.
                                        // Because toString writes NA for nulls, a round trip sets
                                        // these fields to the NA text rather than null.
                                        if (tokens.hasMoreTokens()) 
                                            setReleaseLevel(tokens.nextToken());
    
                                        if (tokens.hasMoreTokens()) 
                                            setLockStatus(tokens.nextToken());
    
                                        if (tokens.hasMoreTokens()) 
                                            setOwner(tokens.nextToken());
    
                        // default the name of the origin to the item id
    
                                        setName(getItemId());
                                        // This return skips every else branch below. Each branch
                                        // throws the same message, so the error does not say which
                                        // field was missing.
                                        return;
                                    }
                                    else
                                        throw new CanNotMaterialize(
                                                "Origin",
                                                "Not enough tokens delimited by "
                                                        + delim,
                                                originAsString);
                                }
                                else
                                    throw new CanNotMaterialize(
                                            "Origin",
                                            "Not enough tokens delimited by "
                                                    + delim,
                                            originAsString);
                            }
                            else
                                throw new CanNotMaterialize(
                                        "Origin",
                                        "Not enough tokens delimited by "
                                                + delim, originAsString);
                        }
                        else
                            throw new CanNotMaterialize("Origin",
                                    "Not enough tokens delimited by " + delim,
                                    originAsString);
                    }
                    else
                        throw new CanNotMaterialize("Origin",
                                "Not enough tokens delimited by " + delim,
                                originAsString);
                }
                else
                    throw new CanNotMaterialize("Origin",
                            "Not enough tokens delimited by " + delim,
                            originAsString);
            }
            else
                throw new CanNotMaterialize("Origin",
                        "Not enough tokens delimited by " + delim,
                        originAsString);
        }
        else
            throw new CanNotMaterialize("Origin", "Not enough tokens delimited by " + delim,
                    originAsString);
    }
    
    /**
     * This call will parse the unique id portion given in sequence, and set 
     * the internal properties of this object accordingly. This call must be dual
     * to the call to "getUniqueSequence" in this class.
     */
    public void loadUniqueSequence( String sequence ) throws CanNotMaterialize{
        // Example: "u1", delim, "I-100", delim, "A" yields uid u1, item id I-100, revision A and
        // name I-100.
        StringTokenizer tokens = new StringTokenizer(sequence, delim);

        // The uid and item id are set whenever their tokens exist, so with only two tokens both
        // are changed before the exception below is thrown.
        if (tokens.hasMoreTokens()) { 
            setUid(tokens.nextToken()); 
        }
        
        if (tokens.hasMoreTokens()) {
            setItemId(tokens.nextToken());
        }

        if (tokens.hasMoreTokens()) {
            setRevision(tokens.nextToken());

            // Matches load, which also defaults the name to the item id.
            setName(getItemId());
            return;
        }
        else
            throw new CanNotMaterialize("Origin",
                    "Not enough tokens delimited by " + delim, sequence);
    }
    
 
    /**
     * Return a representation of this Origin that can be re-parsed by a call to load.
     */
    public String toString()
    {
        StringBuffer b = new StringBuffer();
            // The order must match what load reads: domain, server, type, datasource, uid, item
            // id, revision and time, then the three optional fields.
            b.append(getDomainName()).append(delim)
             .append(getServerName()).append(delim)
             .append(getDatasourceType()).append(delim)
             .append(getDatasourceName()).append(delim)
             .append(getUid()).append(delim)
             .append(getItemId()).append(delim)
             .append(getRevision()).append(delim)
             .append(getTimeOfCreationInMillis());

             // Each optional field writes either its value or NA, so the output always has eleven
             // fields and load always fills all three.
             if ( null == getReleaseLevel() )
             {
                 b.append(delim).append(NA);
             }
             else
             {
                 b.append(delim).append(getReleaseLevel());
             }

             if ( null == getLockStatus() )
             {
                 b.append(delim).append(NA);
             }
             else
             {
                 b.append(delim).append(getLockStatus());
             }

             if ( null == getOwner() )
             {
                 b.append(delim).append(NA);
             }
             else
             {
                 b.append(delim).append(getOwner());
             }

             return b.toString();
    }    

    /**
     * Not implemented; always returns null.
     */
    public String toXML(){ return null; }
    
    private String itemId = null;
    private String revision = null;
    
    public static String LOCKED = "locked";
    public static String UNLOCKED = "unlocked";
    public static String MODIFYING = "being modified";

    /**
     * Parsing and writing share this field. Because it is public, static and not final,
     * reassigning it changes the separator for every instance.
     */
    public static String delim = Names.ORIGIN_DELIMITER;
}
