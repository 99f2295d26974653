/*
 * Holds the identity and state of a stored CAD item and converts it to and from delimited text.
 * The full form written by toString carries the repository fields (domain, server, datasource type
 * and name, creation time), the five identity fields, the name and four state fields, and load
 * reads them back in that same order. getUniqueSequence and loadUniqueSequence do the same for the
 * identity fields only, and getState and loadState for the state fields only. The setters for
 * release level, owner and lock status turn NA back into null, so a value written as NA reloads as
 * absent.
 */
package zws.origin;

import java.util.List;
import java.util.StringTokenizer;

import zws.application.Names;
import zws.exception.CanNotMaterialize;

/**
 * Origin whose datasource type is Origin.FROM_ILINK_8. Its text forms are split with
 * StringTokenizer, which collapses adjacent delimiters and never yields an empty token. So no
 * field can be empty, and NA stands in for a missing state value to keep the later fields in
 * place.
 */
public class R8Origin extends OriginBase {

   public String getDatasourceType() {
      return Origin.FROM_ILINK_8;
   }

   /**
    * Joins the five identity fields in the order loadUniqueSequence reads them; OBID 42, number
    * P1, CAD name a.prt, revision B and iteration 3 give 42, P1, a.prt, B, 3 separated by delim. A
    * null field is appended as the text null.
    */
   public String getUniqueSequence() {
      return new StringBuffer().append(getOBID()).append(delim).
          append(getNumber()).append(delim).append(getCADName()).append(delim).
          append(getRevision()).append(delim).append(getIteration()).toString();
   }

   /**
    * Always emits four fields, writing NA for any null, so loadState can assign tokens by
    * position; location vault with the other three null gives vault, NA, NA, NA joined by delim.
    */
   public String getState() {
      StringBuffer b = new StringBuffer();

      if (null != getLocation()) {
         b.append(getLocation()).append(delim);
      } else {
         b.append(NA).append(delim);
      }
      if (null != getReleaseLevel()) {
         b.append(getReleaseLevel()).append(delim);
      } else {
         b.append(NA).append(delim);
      }
      if (null != getLockStatus()) {
         b.append(getLockStatus()).append(delim);
      } else {
         b.append(NA).append(delim);
      }
      if (null != getOwner()) {
         b.append(getOwner());
      } else {
         b.append(NA);
      }
      return b.toString();
   }

   public String getOBID() {
      return obid;
   }

   public void setOBID(String value) {
      obid = value;
   }

   public String getNumber() {
      return number;
   }

   public void setNumber(String value) {
      number = value;
   }

   public String getCADName() {
      return cadName;
   }

   public void setCADName(String value) {
      cadName = value;
   }

   public String getRevision() {
      return revision;
   }

   public void setRevision(String value) {
      revision = value;
   }

   public long getIteration() {
      return iteration;
   }

   public void setIteration(long value) {
      iteration = value;
   }

   /**
    * Builds a readable label that nothing in this class parses back; name part, OBID 42, revision
    * B, iteration 3, number P1 and CAD name a.prt give part [42 ] [B.3][P1][a.prt].
    */
   public String getUniqueIDDisplay() {
      return new StringBuffer().append(getName()).append(" [").
          append(getOBID()).append(" ]").append(" [").append(getRevision()).
          append(".").append(getIteration()).append("]").append("[").append(
          getNumber()).append("]").append("[")
          .append(getCADName()).append("]").toString();
   }

   public String getReleaseLevel() {
      return releaseLevel;
   }

   /**
    * A case-insensitive match on NA clears the field, undoing the NA that getState and toString
    * write for null.
    */
   public void setReleaseLevel(String value) {
      if (NA.equalsIgnoreCase(value)) {
         releaseLevel = null;
      }
      else {
         releaseLevel = value;
      }
   }

   public String getOwner() {
      return owner;
   }

   /**
    * Same NA-to-null rule as setReleaseLevel.
    */
   public void setOwner(String value) {
      if (NA.equalsIgnoreCase(value)) {
         owner = null;
      }
      else {
         owner = value;
      }
   }

   public String getLockStatus() {
      return lockStatus;
   }

   /**
    * Same NA-to-null rule as setReleaseLevel.
    */
   public void setLockStatus(String value) {
      if (NA.equalsIgnoreCase(value)) {
         lockStatus = null;
      }
      else {
         lockStatus = value;
      }
   }

   /**
    * lock, unlock and modify assign lockStatus directly from the constants, without passing
    * through setLockStatus.
    */
   public void lock() {
      lockStatus = LOCKED;
   }

   public void unlock() {
      lockStatus = UNLOCKED;
   }

   public void modify() {
      lockStatus = MODIFYING;
   }

   public List getStateChangeEvents(Origin newOrigin) {
      return null;
   }

   /**
    * Expects the toString layout and takes tokens strictly in order; a missing required token ends
    * in CanNotMaterialize from the branch that came up short, and fields set before that point
    * keep their new values. StringTokenizer skips empty runs, so no field may contain a delim
    * character, and an empty field would shift every later field left by one.
    */
   public void load(String originAsString) throws CanNotMaterialize {
      StringTokenizer tokens = new StringTokenizer(originAsString, delim);

      if (tokens.hasMoreTokens()) {
         setDomainName(tokens.nextToken());

         if (tokens.hasMoreTokens()) {
            setServerName(tokens.nextToken());

            // The third token is compared with FROM_ILINK_8, ignoring case, and is consumed
            // whether or not it matches; only a mismatch throws here, and input that ends after
            // the server name fails at the next check instead.
            if (tokens.hasMoreTokens() &&
                !getDatasourceType().equalsIgnoreCase(tokens.nextToken())) {
               throw new CanNotMaterialize("Intralink Origin",
                                           "Repository type is not Intralink",
                                           originAsString);
            }
            if (tokens.hasMoreTokens()) {
               setDatasourceName(tokens.nextToken());

               if (tokens.hasMoreTokens()) {
                  // A non-numeric creation time or iteration makes valueOf throw
                  // NumberFormatException, which is not caught and so does not surface as
                  // CanNotMaterialize.
                  setTimeOfCreationInMillis(Long.valueOf(tokens.nextToken()));

                  if (tokens.hasMoreTokens()) {
                     setOBID(tokens.nextToken());

                     if (tokens.hasMoreTokens()) {
                        setNumber(tokens.nextToken());

                        if (tokens.hasMoreTokens()) {
                           setCADName(tokens.nextToken());

                           if (tokens.hasMoreTokens()) {
                              setRevision(tokens.nextToken());

                              if (tokens.hasMoreTokens()) {
                                 // The iteration token is parsed as an int and widened into the
                                 // long field, so it must fit in int range.
                                 setIteration(Integer.valueOf(tokens.nextToken()).
                                              intValue());

                                 if (tokens.hasMoreTokens()) {
                                    setName(tokens.nextToken());

                                    // the state part is optional
                                    if (tokens.hasMoreTokens()) {
                                       // State fields fill in order, so with only two tokens left,
                                       // location and release level are set while lock status and
                                       // owner keep their earlier values.
                                       setLocation(tokens.nextToken());
                                    }
                                    if (tokens.hasMoreTokens()) {
                                       setReleaseLevel(tokens.nextToken());
                                    }
                                    if (tokens.hasMoreTokens()) {
                                       setLockStatus(tokens.nextToken());
                                    }
                                    if (tokens.hasMoreTokens()) {
                                       setOwner(tokens.nextToken());
                                    }

                                    // Any tokens after the owner are ignored.
                                    return;
                                 }
                                 throw new CanNotMaterialize("Origin",
                                     "Not enough tokens delimited by " + delim,
                                     originAsString);
                              }
                              throw new CanNotMaterialize("Origin",
                                  "Not enough tokens delimited by " + delim,
                                  originAsString);
                           }
                           throw new CanNotMaterialize("Origin",
                               "Not enough tokens delimited by " + delim,
                               originAsString);
                        }
                        throw new CanNotMaterialize("Origin",
                            "Not enough tokens delimited by " + delim,
                            originAsString);
                     }
                     throw new CanNotMaterialize("Origin",
                         "Not enough tokens delimited by " + delim,
                         originAsString);
                  }
                  throw new CanNotMaterialize("Origin",
                      "Not enough tokens delimited by " + delim, originAsString);
               }
               throw new CanNotMaterialize("Origin",
                   "Not enough tokens delimited by " + delim, originAsString);
            }
            throw new CanNotMaterialize("Origin",
                "Not enough tokens delimited by " + delim, originAsString);
         }
         throw new CanNotMaterialize("Origin",
             "Not enough tokens delimited by " + delim, originAsString);
      }
      throw new CanNotMaterialize("Origin",
          "Not enough tokens delimited by " + delim, originAsString);
   }

   /**
    * Reads the getUniqueSequence layout and sets only the identity fields; the repository fields,
    * the name and the state stay as they were, and tokens after the iteration are ignored.
    */
   public void loadUniqueSequence(String sequence) throws CanNotMaterialize {
      StringTokenizer tokens = new StringTokenizer(sequence, delim);

      if (tokens.hasMoreTokens()) {
         setOBID(tokens.nextToken());
         if (tokens.hasMoreTokens()) {
            setNumber(tokens.nextToken());
            if (tokens.hasMoreTokens()) {
               setCADName(tokens.nextToken());
               if (tokens.hasMoreTokens()) {
                  setRevision(tokens.nextToken());
                  if (tokens.hasMoreTokens()) {
                     setIteration(Integer.valueOf(tokens.nextToken()).intValue());
                     return;
                  }
                  throw new CanNotMaterialize("Origin",
                      "Not enough tokens delimited by " + delim, sequence);
               }
               throw new CanNotMaterialize("Origin",
                   "Not enough tokens delimited by " + delim, sequence);
            }
            throw new CanNotMaterialize("Origin",
                "Not enough tokens delimited by " + delim, sequence);
         }
         throw new CanNotMaterialize("Origin",
             "Not enough tokens delimited by " + delim, sequence);
      }
      throw new CanNotMaterialize("Origin",
          "Not enough tokens delimited by " + delim, sequence);
   }

   /**
    * Null leaves all four state fields unchanged; otherwise fields are set by position, and any
    * not present in the text keep their old values, so a shorter string updates only a leading
    * subset.
    */
   public void loadState(String state) {
      if (null == state) {
         return;
      }
      StringTokenizer tokens = new StringTokenizer(state, delim);

      if (tokens.hasMoreTokens()) {
         setLocation(tokens.nextToken());
      }
      if (tokens.hasMoreTokens()) {
         setReleaseLevel(tokens.nextToken());
      }
      if (tokens.hasMoreTokens()) {
         setLockStatus(tokens.nextToken());
      }
      if (tokens.hasMoreTokens()) {
         setOwner(tokens.nextToken());
      }
   }

   /**
    * Writes fifteen fields in exactly the order load reads them, always with FROM_ILINK_8 as the
    * type so that load's type check passes; a null required field becomes the text null and
    * reloads as that text.
    */
   public String toString() {
      StringBuffer b = new StringBuffer();

      b.append(getDomainName()).append(delim).append(getServerName()).append(
          delim).append(getDatasourceType()).append(delim).append(
          getDatasourceName()).append(delim).append(getTimeOfCreationInMillis()).
          append(delim).append(getOBID()).append(delim).append(getNumber()).
          append(delim).append(getCADName()).append(delim).append(getRevision()).
          append(delim).append(getIteration()).append(delim).append(getName());

      if (null == getLocation()) {
         b.append(delim).append(NA);
      }
      else {
         b.append(delim).append(getLocation());
      }

      if (null == getReleaseLevel()) {
         b.append(delim).append(NA);
      }
      else {
         b.append(delim).append(getReleaseLevel());
      }

      if (null == getLockStatus()) {
         b.append(delim).append(NA);
      }
      else {
         b.append(delim).append(getLockStatus());
      }

      if (null == getOwner()) {
         b.append(delim).append(NA);
      }
      else {
         b.append(delim).append(getOwner());
      }

      return b.toString();
   }

   @Override
   public String toXML() {
      return null;
   }


   private String obid = null;
   private String number = null;
   private String cadName = null;
   private String revision = null;
   /**
    * -1 marks an iteration that was never set; toString writes it out like any other value.
    */
   private long iteration = -1;
   private String releaseLevel = null;
   private String lockStatus = null;
   private String owner = null;
   /**
    * These are the values that lock, unlock and modify store; they are not final, so reassigning
    * them changes what those methods write.
    */
   public static String LOCKED = "locked";
   public static String UNLOCKED = "unlocked";
   public static String MODIFYING = "being modified";

   /**
    * Separator for every text form here; StringTokenizer treats each of its characters as a
    * separate delimiter.
    */
   public static String delim = Names.ORIGIN_DELIMITER;
}
