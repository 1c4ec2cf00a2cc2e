// Stand-in for the host platform's generated entity interface of this name.
package entity;

import gw.pl.persistence.core.Bean;

/**
 * A work queue's item. Each work item entity has its own table and declares the Status
 * (WorkItemStatusType) and Exception columns the queue writes.
 */
public interface WorkItem extends Bean {
}
