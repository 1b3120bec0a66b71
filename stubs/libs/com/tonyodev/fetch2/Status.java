// Stand-in for Fetch2's Status (not served by the registry): the state of a download.
package com.tonyodev.fetch2;

public enum Status {
    NONE, ADDED, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED
}
