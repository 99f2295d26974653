/*
 * Joins Adapter and Prototype into one type without adding methods.
 */
package zws.util;

public interface AdapterPrototype extends Adapter, Prototype
{
};
