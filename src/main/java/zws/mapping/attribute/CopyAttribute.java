package zws.mapping.attribute;

/**
 * Copy is a rename in which the target field has the same name as the
 * source field.  The value of the field is copied from the source
 * Metadata object to the target Metadata object.
 *
 * Source Name must be defined.
 *
 */

public class CopyAttribute extends RenameAttribute
{

    /**
     * The target name is always the source field name, so any value given to setNewFieldName is
     * never returned here.
     */
    public String getNewFieldName()
    {
        return getFieldName();
    }
    
}
