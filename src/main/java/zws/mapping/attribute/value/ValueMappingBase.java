/*
 * Declares an abstract ValueMapping implementation with no members, extended by ConvertValue.
 */
package zws.mapping.attribute.value;

public abstract class ValueMappingBase implements ValueMapping
{
    

}
