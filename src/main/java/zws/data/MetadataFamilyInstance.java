package zws.data;

/**
 * Metadata of a family instance.
 */
public interface MetadataFamilyInstance extends Metadata{
	// has no metadata attributes of its own
}
