/*
 * Declares an ordered list of allowed string choices for a property, with ways to add, remove and
 * reorder them, flags for free entry and changeability, and the primitive type the choices must
 * fit.
 */
package zws.property.enums;

import java.util.Collection;

import zws.exception.InvalidType;

public interface zwsEnumeration
{
   public void addChoices (Collection allChoices)
      throws InvalidType;

   public void addChoice (String choice)
      throws InvalidType;

   public void removeChoice (String choice);
   public void moveUp       (String choice);
   public void moveDown     (String choice);

   public Collection getEnumerations();

   public boolean getIsFree();
   public boolean getIsChangeable();

   public String getPrimitiveType();
}
