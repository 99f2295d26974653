/*
 * Metadata nested under a parent, whose quantity parents add up when counting sub-components.
 */
package zws.data;

public interface MetadataSubComponent extends Metadata{
  public static String QUANTITY = "quantity";
  public int getQuantity();
}
