package zws.mapping.attribute;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zws.exception.InvalidAttributeMapping;
import zws.util.StringPair;

/**
 * Location Mapping is a metadata attribute mapping type in which file system
 * names are mapped.
 *
 * Two modes of operation for map values:
 * =====================================
 *  1.
 *  A) Specify source root location '/apps/projects/'...
 *  B) Specify target root location '/documents/projects/'
 *
 *  Map any file path found under the source root to a similar path structure
 *  under the target root.
 *
 *  Source is '/apps/projects/cp200/version1/source/'
 *  Target is '/documents/projects/cp200/version1/source/'
 *
 *  2.
 *  A) Specify explicit location to location name mapping.
 *      Explicit mapping = '/apps/attic/projects/cp200/canada'
 *      Target Mapping = '/documents/projects/cp200/canada2'
 *
 *  Map only source values that match the explicit source location
 *  name to the defined target value
 *
 *  Source is '/apps/attic/projects/cp200/canada'
 *  Target is '/documents/projects/cp200/canada2'
 *
 */
public class LocationMapping extends MetadataAttributeMappingBase
{
    /**
     * Location mappings only apply if the source metadata field exists
     * and matches a root or absolute filesystem entry.
     */
    protected boolean isMapped()
    {
        // A missing or null source field means no mapping applies.
        String location = getSource().get(getFieldName());
        if(null==location)
            return false;
        // Both checks ignore case, and absolute entries are tested before roots.
        if(null != registeredAbsolutePath(location))
            return true;
        if(isRegisteredUnderRootDirectory(location))
            return true;

        return false;
    }

    /**
     * Location mappings map a source location to a target location.
     * If the requested location matches an absolute mapping entry that is defined
     * then the target is set to that mapping.  In the case where no absolute
     * mapping is defined, mappings of sub directories under root directories
     * are resolved.
     *
     * @throws InvalidAttributeMapping
     *   If no location mapping is defined for the source field's value.
     */
    protected void mapSourceToTarget()
    throws InvalidAttributeMapping
    {
        String sourceLocation = getSource().get(getFieldName());
        // The key is found ignoring case, as isMapped finds it. When there is none, the value is
        // resolved against the root mappings.
        String targetLocation = (String)absoluteLocationMappings.get(registeredAbsolutePath(sourceLocation));

        if(null!=targetLocation)
        {
            getTarget().set(getNewFieldName(), targetLocation);
        }
        else
        {
            mapAsSubDirectory(sourceLocation);
        }
    }

    private void mapAsSubDirectory(String sourceLocation)
    throws InvalidAttributeMapping
    {
        String sourceRootLocation = null;
        String targetRootLocation = null;
        String relativeLocation = null;
        String targetLocation = null;

        // The empty check must come before the do-while below, which calls next() before hasNext()
        // and would throw NoSuchElementException on an empty map.
        Iterator i = rootLocationMappings.keySet().iterator();
        String root = null;

        // If the mappings are empty stop processing
        if(!i.hasNext())
        {
            if(!copyLocationIfMappingIsNotDefined)
            throw new InvalidAttributeMapping(
                "No mapping specified for location: "+getFieldName()+
                "="+sourceLocation);
            else
            {
                getTarget().set(getNewFieldName(), sourceLocation);
                return;
            }
        }

        // Determine which if any source root paths are mapped for this source
        // location.
        // Note: Choose the root mapping with the longest path that matches the
        // source location
        do
        {
            root = (String)i.next();
            // Prefixes match ignoring case. Because the comparison is strictly longer, roots of
            // equal length keep whichever one HashMap iteration yields first. For roots "/apps/"
            // and "/apps/projects/", the source "/apps/projects/cp200/src" picks
            // "/apps/projects/".
            if(sourceLocation.toLowerCase().startsWith(root.toLowerCase()))
            {
                if(null==sourceRootLocation)
                {
                    sourceRootLocation = root;
                }
                else if(root.length() > sourceRootLocation.length())
                {
                    sourceRootLocation = root;
                }
            }
        }while(i.hasNext());

        // Handle the case where no root mapping is defined
        if(null==sourceRootLocation)
        {
            if(!copyLocationIfMappingIsNotDefined)
            throw new InvalidAttributeMapping(
                "No mapping specified for location: "+getFieldName()+
                "="+sourceLocation);
            else
            {
                getTarget().set(getNewFieldName(), sourceLocation);
                return;
            }

        }

        // Construct the target location name using the target location to replace the
        // matched source location.
        targetRootLocation = (String)rootLocationMappings.get(sourceRootLocation);
        // The relative part keeps the source's own casing and is cut by the key's length. For
        // example, root "C:\data\" mapped to "/mnt/data/", with separators "\" and "/", turns
        // "C:\data\a\b.txt" into "/mnt/data/a/b.txt".
        relativeLocation = sourceLocation.substring(sourceRootLocation.length());
        relativeLocation = convertPathSeparators(relativeLocation);
        // No separator is inserted, so the target root must end with a separator if the relative
        // part does not start with one.
        targetLocation = targetRootLocation+relativeLocation;
        
        getTarget().set(getNewFieldName(), targetLocation);
    }

    private String convertPathSeparators(final String path)
    {
        // Only the first character of each separator string is used, and only within the relative
        // part. The target root is not converted.
        return path.replace(sourcePathSeparator.charAt(0), targetPathSeparator.charAt(0));
    }

    private boolean isRegisteredUnderRootDirectory(final String location)
    {
        Iterator i = rootLocationMappings.keySet().iterator();
        while(i.hasNext())
        {
            String rootLocation = (String)i.next();
            if(location.toLowerCase().startsWith(rootLocation.toLowerCase()))
            {
                return true;
            }
        }
        return false;
    }

    private String registeredAbsolutePath(final String location)
    {
        Iterator i = absoluteLocationMappings.keySet().iterator();
        while(i.hasNext())
        {
            String absoluteLocation = (String)i.next();
            if(location.equalsIgnoreCase(absoluteLocation))
            {
                return absoluteLocation;
            }
        }
        return null;
    }

    public void addRootLocationMapping(final String fromValue, final String toValue)
    {
        // Keys and values are trimmed, null arguments throw from trim, and a repeated from value
        // replaces the earlier entry.
        rootLocationMappings.put(fromValue.trim(), toValue.trim());
    }

    public void addRootLocationMapping(final StringPair pair)
    {
        rootLocationMappings.put(pair.getString0().trim(),
                         pair.getString1().trim());
    }

    public void addAbsoluteLocationMapping(final String fromValue, final String toValue)
    {
        // The same trimming and replacement rules apply as for root mappings.
        absoluteLocationMappings.put(fromValue.trim(), toValue.trim());
    }

    public void addAbsoluteLocationMapping(final StringPair pair)
    {
        absoluteLocationMappings.put(pair.getString0().trim(),
                         pair.getString1().trim());
    }

    public String getSourcePathSeparator() { return sourcePathSeparator; }
    public void setSourcePathSeparator(final String s) { sourcePathSeparator = s; }

    public String getTargetPathSeparator() { return targetPathSeparator; }
    public void setTargetPathSeparator(final String s) { targetPathSeparator = s; }

    public boolean getCopyLocationIfMappingIsNotDefined() { return copyLocationIfMappingIsNotDefined; }
    public void setCopyLocationIfMappingIsNotDefined(final boolean b) { copyLocationIfMappingIsNotDefined = b; }

    /**
     * Single-character separators are expected, because only the first character is used.
     */
    private String sourcePathSeparator = "/";
    private String targetPathSeparator = "/";
    private Map rootLocationMappings = new HashMap();
    private Map absoluteLocationMappings = new HashMap();
    private boolean copyLocationIfMappingIsNotDefined = false;
}
