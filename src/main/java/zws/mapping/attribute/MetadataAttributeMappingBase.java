/*
 * Holds the two names an attribute mapping pairs, the source field and the target field, as plain
 * properties on the shared mapping base.
 */
package zws.mapping.attribute;

import zws.mapping.MetadataMappingBase;

/**
 * Base of the attribute mappings: the source field name and the new (target) field name.
 */
public abstract class MetadataAttributeMappingBase
    extends MetadataMappingBase
    implements MetadataAttributeMapping
{
    public String getFieldName() { return fieldName; }
    public void setFieldName(final String name) { fieldName = name; }

    public String getNewFieldName() { return newFieldName; }
    public void setNewFieldName(final String name) { newFieldName = name; }

    /**
     * Both names start null, and the setters store any value, null included, without checks.
     */
    private String fieldName;
    private String newFieldName;
}
