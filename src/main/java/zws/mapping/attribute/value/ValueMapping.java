/*
 * Declares an interface with no methods, implemented by ValueMappingBase.
 */
package zws.mapping.attribute.value;

public interface ValueMapping 
{

}
