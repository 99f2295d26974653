package zws.replication.report;

import java.util.Collection;

/**
 * Carries report listings on available updates from source to target design
 * spaces.
 *
 */
public interface AvailableUpdatesReport {

    /**
     * Each getter lists one kind of change found between the source and target spaces.
     */
    Collection getNewDesigns();

    Collection getModifiedDesigns();

    Collection getMovedDesigns();

    Collection getRenamedItems();
}
