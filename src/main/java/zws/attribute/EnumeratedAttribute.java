package zws.attribute;

/**
 * Attribute whose values may be bound to an ordered enumeration; see EnumeratedAttributeBase.
 */
public interface EnumeratedAttribute extends Attribute {
}
