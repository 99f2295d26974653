/*
 * Copies objects by writing them to an in-memory buffer and reading them back.
 */
package zws.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Object helpers.
 */
public class JavaObjectUtil
{
  /**
   * A deep copy through a serialization round trip.
   */
  public static Object copy(Object o) throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(o);
    // Closing flushes the object stream's buffered bytes into the array before toByteArray reads
    // it.
    out.close();
    // Every reachable object must be Serializable; otherwise NotSerializableException propagates.
    return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
  }
}
