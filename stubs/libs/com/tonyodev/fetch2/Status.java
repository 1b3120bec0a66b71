// Stand-in for Fetch2's Status (not served by the registry): the state of a download.
package com.tonyodev.fetch2;

public enum Status {
    ADDED, QUEUED, DOWNLOADING, COMPLETED, CANCELLED, FAILED, DELETED
}
