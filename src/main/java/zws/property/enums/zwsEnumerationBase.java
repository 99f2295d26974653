/*
 * Manages the ordered list of allowed text values for a property: adding checks each value, and
 * moveUp and moveDown reorder the list in place.
 */
package zws.property.enums;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import zws.attribute.Enumeration;
import zws.exception.InvalidType;
import zws.property.zwsPropertyBase;

/**
 * Choices of a property, held in an Enumeration; each choice must read as the primitive type.
 */
public abstract class zwsEnumerationBase
   extends Enumeration
   implements zwsEnumeration, Serializable
{
   public void addChoices (Collection allChoices)
      throws InvalidType
      {
         // Choices are added one at a time, so an InvalidType partway through leaves the earlier
         // choices already added.
         Iterator i = allChoices.iterator();
         while (i.hasNext())
            addChoice ((String) i.next());
      }

   public void addChoice (String choice)
      throws InvalidType
      {
         // The converted value is thrown away; the call only makes an invalid choice throw
         // InvalidType before add is reached.
         zwsPropertyBase.convertType (choice, getPrimitiveType());
         add (choice);
      }

   /**
    * Removes only the first equal entry, if there is one.
    */
   public void removeChoice (String choice)
      { values.remove (choice); }

   /**
    * Swaps the choice with the one before it; the first choice, or one not held, stays.
    */
   public void moveUp (String choice)
      {
         int i = values.indexOf (choice);
         if (0 < i)
            values.add (i - 1, values.remove (i));
      }

   public void moveDown (String choice)
      {
         int i = values.indexOf (choice);
         // Example: with a,b,c, moveDown(b) removes b from index 1 and inserts it at 2, giving
         // a,c,b; the last choice, or one that is not held, stays where it is.
         if (-1 < i && i < values.size() - 1)
            values.add (i + 1, values.remove (i));
      }

   public Collection getEnumerations()
      { return getValues(); }

   /**
    * Values are bound to the choices, and the choices can be changed.
    */
   public boolean getIsFree()
      { return false; }

   public boolean getIsChangeable()
      { return true; }
}
