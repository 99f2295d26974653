package zws.mapping.attribute;

import zws.exception.InvalidAttributeMapping;

/**
 * Rename is the physical mechanism of changing the name of a field
 * in a Metadata object from one name to another.  Rename really has
 * nothing to do with source and target domains or metadata definitions.
 * Instead it provides a straight forward framework for applications to
 * rename the fields of a metadata object. This is supplied as a convenience
 * to developers.
 *
 * Source Name must be defined.
 * Target Name must be defined.
 *
 */

public class RenameAttribute extends MetadataAttributeMappingBase
{
    /**
     * Rename mappings apply if the the field exists in the
     * source metadata object.
     */
    protected boolean isMapped()
    {
        // An absent source field skips this mapping instead of raising an error.
        return getSource().hasFieldName(getFieldName());
    }

    /**
     * Rename mappings always produce the value of the old field
     * under the new field name.
     */
    protected void mapSourceToTarget()
    throws InvalidAttributeMapping
    {
        String value = getSource().get(getFieldName());
        // The source field is not removed. The value is written under the new name into the
        // target, and a null value is passed through as it is.
        getTarget().set(getNewFieldName(), value);        
    }
    
}
