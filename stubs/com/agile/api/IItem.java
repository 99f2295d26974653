package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's item (a part, for example).
 */
public interface IItem extends IDataObject
{
}
