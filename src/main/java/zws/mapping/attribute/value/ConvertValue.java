/*
 * Declares a concrete subclass of ValueMappingBase that adds no members.
 */
package zws.mapping.attribute.value;

public class ConvertValue extends ValueMappingBase
{

}
