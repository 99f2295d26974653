package zws.mapping.attribute;

import java.util.HashMap;
import java.util.Map;

import zws.exception.InvalidAttributeMapping;
import zws.util.StringPair;

/**
 * Enumeration Mapping is a metadata attribute mapping type in which specified
 * enumerated values in the source field are mapped to enumerated values in the
 * target field.  All mappings by default are case sensitive.
 *
 * Source Name must be defined.
 * Target Name must be defined.
 *
 */

public class EnumerationMapping extends MetadataAttributeMappingBase
{
    /**
     * Enumerated mappings only apply if the source metadata field exists.
     */
    protected boolean isMapped()
    {
        return getSource().hasFieldName(getFieldName());
    }

    /**
     * Enumerated mappings map a source enumerated value to a target enumerated
     * value.  Unless copyIfUnmapped is set, enumerated mappings must be defined
     * for all source enumerated values.  If a value to value mapping is not
     * defined then an InvalidAttributeMapping exception is thrown.
     *
     * @throws InvalidAttributeMapping
     *   If no enumerated mapping is defined for the source field's value.
     */
    protected void mapSourceToTarget()
    throws InvalidAttributeMapping
    {
        String oldValue = getSource().get(getFieldName());
        // Keys were trimmed when added, but the source value is looked up untrimmed and
        // case-sensitive, so " A" does not match a mapping for "A". A null source value finds no
        // entry.
        String newValue = (String)enumMappings.get(oldValue);
        
        // Added targets are trimmed strings and never null, so a null here always means no mapping
        // exists.
        if(null==newValue && !getCopyIfUnmapped())
        {
            throw new InvalidAttributeMapping(
                "No enumerated mapping defined for value: "+getFieldName()+
                "="+oldValue);
        }
        if(null==newValue && getCopyIfUnmapped())
        {
            // The copy keeps the original value as read, untrimmed.
            newValue = oldValue;  
        }   

        // The result goes under the new field name, not the source field name.
        getTarget().set(getNewFieldName(), newValue);
    }

    /**
     * Add an enumerated value mapping.
     */
    public void addValueMapping(final String fromValue, final String toValue)
    {
        // A null from or to value throws NullPointerException from trim. Adding the same from
        // value again replaces the earlier target.
        enumMappings.put(fromValue.trim(), toValue.trim());
    }

    /**
     * Add an enumerated value mapping.
     */
    public void addValueMapping(final StringPair pair)
    {
        enumMappings.put(pair.getString0().trim(),
                         pair.getString1().trim());
    }


    public boolean getCopyIfUnmapped() { return copyIfUnmapped; }
    public void setCopyIfUnmapped(boolean b) { copyIfUnmapped=b; }

    private Map enumMappings = new HashMap();
    /**
     * Determines whether the value should be copied to the target metadata
     * if the value has no defined mapping.
     * Default: false.
     */
    private boolean copyIfUnmapped = false;

}
