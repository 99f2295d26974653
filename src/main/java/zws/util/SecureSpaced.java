/*
 * Describes a named item within a namespace, with a description and type.
 */
package zws.util;

public interface SecureSpaced
    extends Namespaced, Named
{
  public String getName()
    ;
  public Namespace getNamespace()
    ;
  public String getDescription()
    ;
  public String getType()
    ;
}
