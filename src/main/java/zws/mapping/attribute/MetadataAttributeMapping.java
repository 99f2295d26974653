package zws.mapping.attribute;

import zws.data.Metadata;
import zws.exception.InvalidMapping;
import zws.mapping.MetadataMapping;

/**
 * MetadataAttributeMapping is an interface that allows
 * for different types of metadata mapping to be performed with
 * metadata fields.
 *
 * Each mapping is responsible to determine if it should be performed
 * and then perform the mapping of fields within the metadata objects.
 * 
 */
public interface MetadataAttributeMapping extends MetadataMapping
{
    public void map() throws InvalidMapping;

    public Metadata getSource();
    public void setSource(Metadata m);
    public Metadata getTarget();
    public void setTarget(Metadata m);

    /**
     * This names the source field for rename, copy, enumeration and location mappings, but the
     * target field for CreateAttribute.
     */
    public String getFieldName();
    public void setFieldName(final String name);

    /**
     * Get new field name returns field name which is used
     * in most mapping types when one metadata field name is
     * changing to a new value.  In other circumstances the
     * new field name has no meaning.
     */
    public String getNewFieldName();
    /**
     * CopyAttribute ignores this value and returns the field name instead.
     */
    public void setNewFieldName(final String name);
}
