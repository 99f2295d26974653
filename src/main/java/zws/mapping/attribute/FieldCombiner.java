/*
 * Declares a public class that has no fields or methods.
 */
package zws.mapping.attribute;

public class FieldCombiner {

}
