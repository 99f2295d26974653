package zws.mapping.attribute;

/**
 * Create is a metadata attribute mapping which creates a target metadata
 * field only.  Thus, the source metadata field is irrelevant and only the
 * target data fields are set.
 *
 * This reflects the fact that, at times, metadata mappings just need to
 * create a new attribute value instead of mapping an existing value
 * from a source to a target.
 *
 * Target Name and Value must be defined.
 *
 */

public class CreateAttribute extends MetadataAttributeMappingBase
{
    /**
     * Create mappings always store their value.
     */
    protected boolean isMapped()
    {
        // Always true, so the value is written whatever the source holds.
        return true;
    }

    /**
     * Create mappings create the target value only.  The source should
     * be assumed irrelevant.  Thus, there is no reason to access
     * any source field values.
     */
    protected void mapSourceToTarget()
    {
        // Writes under the field name, not the new field name, and never reads the source. A null
        // value is passed to set as it is.
        getTarget().set(getFieldName(), value);
    }

    public String getValue()
    {
        return value;
    }
    public void setValue(final String s)
    {
        value = s;
    }

    private String value;
}
